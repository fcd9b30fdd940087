/*
 * Lists the sentences saved on the device, reading them from SaveDBHelperWord under the "sentence"
 * key each time the view is created. If storage holds any rows the list is shown with a new
 * adapter; otherwise the no-data text takes its place.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.LearningSaveSentenceAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SaveDBHelperWord;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.SaveWorkModel;

import java.util.ArrayList;

public class SaveSentenceFragment extends Fragment {
    private RecyclerView rvWord;
    private LearningSaveSentenceAdapter adapter;
    private ArrayList<SaveWorkModel> data;
    private TextView textNoData;

    private SaveDBHelperWord dbHelper;
    public SaveSentenceFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_save_sentence, container, false);
        // A new helper is made for each view creation, before iniView needs it.
        dbHelper=new SaveDBHelperWord(getActivity(),"");
        // Starts empty so data is never null, even when storage returns no rows.
        data=new ArrayList<>();
        iniView(view);
        return view;
    }

    private void iniView(View view) {
        rvWord= (RecyclerView) view.findViewById(R.id.rvWord);
        textNoData= (TextView) view.findViewById(R.id.textNoData);
        rvWord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The stored rows replace data only when there is at least one; with none, data stays the
        // empty list from onCreateView.
        if(dbHelper.getAllData("sentence").size()>0) {
            data = dbHelper.getAllData("sentence");
        }
        // With rows, the list is shown and the text hidden; with none, the reverse.
        if(data.size()>0) {
            rvWord.setVisibility(View.VISIBLE);
            textNoData.setVisibility(View.GONE);
            adapter = new LearningSaveSentenceAdapter(getActivity(), data);
            rvWord.setAdapter(adapter);

        }else {
            rvWord.setVisibility(View.GONE);
            textNoData.setVisibility(View.VISIBLE);
        }
    }
}
