/*
 * Shows a word list handed in as a serializable list under the "data" argument. The list is read
 * in onCreate and bound once, when the view is created, by building an adapter over it; an empty
 * list shows the no-data text.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.LearningWordAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.WordSentenceModel;

import java.util.ArrayList;

public class WordFragment extends Fragment {
    private RecyclerView rvWord;
    private LearningWordAdapter adapter;
    private ArrayList<WordSentenceModel.DataModel> data;
    private TextView textNoData;
    private Activity activity;
    public WordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=getActivity();
        // onCreate runs before onCreateView, so the list read here is in place by the time
        // initView checks its size.
        if (getArguments() != null) {
            data= (ArrayList<WordSentenceModel.DataModel>) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_word, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        rvWord= (RecyclerView) view.findViewById(R.id.rvWord);
        textNoData= (TextView) view.findViewById(R.id.textNoData);
        rvWord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // A list with rows gets a new LearningWordAdapter over the same list the arguments held,
        // and the no-data text is hidden.
        if(data.size()>0){
            textNoData.setVisibility(View.GONE);
            rvWord.setVisibility(View.VISIBLE);
            adapter = new LearningWordAdapter(getActivity(), data);
            rvWord.setAdapter(adapter);
        }else {
            // An empty list makes the no-data text visible.
            textNoData.setVisibility(View.VISIBLE);
            rvWord.setVisibility(View.VISIBLE);
        }

    }


}
