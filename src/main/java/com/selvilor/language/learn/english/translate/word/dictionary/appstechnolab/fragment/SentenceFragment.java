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
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.LearningSentenceAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.WordSentenceModel;

import java.util.ArrayList;

/**
 * Shows sentences passed in as a serializable list under the "data" argument. The list is filled
 * when the page becomes visible, or when its view is created if it was made visible before.
 */
public class SentenceFragment extends Fragment {

    private RecyclerView rvWord;
    private LearningSentenceAdapter adapter;
    private ArrayList<WordSentenceModel.DataModel> data;
    private TextView textNoData;

    public SentenceFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Callers must supply "data". setUserVisibleHint calls data.size() without a null
            // check.
            data= (ArrayList<WordSentenceModel.DataModel>) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_sentence, container, false);
        initView(view);
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return view;
    }

    /**
     * This reads rvWord and textNoData, so it fills nothing before initView has set them. A new
     * adapter is built each time the page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rvWord != null) {
            if(data.size()>0) {
                rvWord.setVisibility(View.VISIBLE);
                textNoData.setVisibility(View.GONE);
                adapter = new LearningSentenceAdapter(getActivity(), data);
                rvWord.setAdapter(adapter);
            }else {
                textNoData.setVisibility(View.VISIBLE);
                rvWord.setVisibility(View.GONE);
            }

        }
    }

    /**
     * This only prepares the list; its content is set in setUserVisibleHint.
     */
    private void initView(View view) {
        rvWord= (RecyclerView) view.findViewById(R.id.rvWord);
        textNoData= (TextView) view.findViewById(R.id.textNoData);
        rvWord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

    }

}
