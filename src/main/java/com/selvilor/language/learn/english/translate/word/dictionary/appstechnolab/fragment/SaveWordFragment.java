/*
 * Lists the words saved on the device, reading them from SaveDBHelperWord under the "saveword" key
 * when the view is created. The helper lives as long as the fragment, while the list is rebuilt
 * from storage for each new view, so the screen reflects what is stored at that moment.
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
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.LearningSaveWordAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SaveDBHelperWord;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.SaveWorkModel;

import java.util.ArrayList;

public class SaveWordFragment extends Fragment {
    private RecyclerView rvWord;
    private LearningSaveWordAdapter adapter;
    private ArrayList<SaveWorkModel> data;
    private TextView textNoData;
    private SaveDBHelperWord dbHelper;
    public SaveWordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate, where the fragment is already attached, so one helper serves every
        // view this fragment creates.
        dbHelper=new SaveDBHelperWord(getActivity(),"");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_save_word, container, false);
        // A fresh list for each view, so a recreated view reads storage again instead of keeping
        // rows from before.
        data=new ArrayList<>();
        iniView(view);
        return view;
    }

    private void iniView(View view) {
        rvWord= (RecyclerView) view.findViewById(R.id.rvWord);
        textNoData= (TextView) view.findViewById(R.id.textNoData);
        rvWord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Rows replace data only when storage has at least one; with none, data stays the empty
        // list from onCreateView.
        if(dbHelper.getAllData("saveword").size()>0){
            data=dbHelper.getAllData("saveword");
        }
        // With rows, a new adapter over them is set on the list and the no-data text is hidden;
        // otherwise the list is hidden and the text shown.
        if(data.size()>0) {
            textNoData.setVisibility(View.GONE);
            rvWord.setVisibility(View.VISIBLE);
            adapter = new LearningSaveWordAdapter(getActivity(), data);
            rvWord.setAdapter(adapter);
        }else {
            rvWord.setVisibility(View.GONE);
            textNoData.setVisibility(View.VISIBLE);
        }

    }



}
