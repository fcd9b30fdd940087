package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.LearningHistorySentenceAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ApiClient;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ResponseCallback;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Utills;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.HistoryModel;

import java.util.ArrayList;

/**
 * Shows sentence history fetched from the server in pages of Limit rows starting at Offset. Every
 * field is static so that the static CallBackHistory can reach the current views and list; the
 * views and the activity are dropped when the view is destroyed.
 */
public class HistorySentenceFragment extends Fragment {
    public static Activity activity;
    public static RecyclerView rvSen;
    public static LearningHistorySentenceAdapter learningHistorySentenceAdapter;
    public static TextView textNoData;
    public static ProgressBar probar;
    public static ArrayList<HistoryModel.Data> data;
    public static int Limit = 15;
    public static int Offset = 0;

    public HistorySentenceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_history_sentence, container, false);
        activity=getActivity();
        rvSen= (RecyclerView) view.findViewById(R.id.rvSen);
        textNoData= (TextView) view.findViewById(R.id.textNoData);
        probar= (ProgressBar) view.findViewById(R.id.probar);
        // A new empty list makes the next successful response take the first-page branch, which
        // builds the adapter.
        data=new ArrayList<>();
        rvSen.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Offset is reset too, so a screen opened again starts at offset 0.
        Offset = 0;
        CallAPiHistorySen(Limit,Offset);

        return view;
    }

    /**
     * Drops the static references, which would otherwise keep the closed screen and its views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
        rvSen = null;
        learningHistorySentenceAdapter = null;
        textNoData = null;
        probar = null;
    }

    // call api history Sentence
    public static ResponseCallback CallBackHistory=new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object result) {
            // A page that arrives after the view is gone has nothing to show.
            if (activity == null) {
                return;
            }
            // The spinner is hidden before branching, so it ends hidden on every success path.
            probar.setVisibility(View.GONE);
            if (result instanceof HistoryModel) {
                HistoryModel responce = (HistoryModel) result;
                if(responce.getStatus()==1) {
                    // The adapter is created only on the first page; later pages reuse it and just
                    // notify it.
                    if(data.size()==0) {
                        data.addAll(responce.getData());
                        if(data.size()>0) {
                            textNoData.setVisibility(View.GONE);
                            probar.setVisibility(View.GONE);
                            rvSen.setVisibility(View.VISIBLE);
                            learningHistorySentenceAdapter = new LearningHistorySentenceAdapter(activity, data);
                            rvSen.setAdapter(learningHistorySentenceAdapter);
                        }else {
                            textNoData.setVisibility(View.VISIBLE);
                            probar.setVisibility(View.GONE);
                            rvSen.setVisibility(View.GONE);
                        }
                    }else {
                        // When a later page returns no rows, the host activity is closed.
                        if(responce.getData().size()>0) {
                            data.addAll(responce.getData());
                                // This guard covers a later page arriving when no adapter was ever
                                // set.
                                if(learningHistorySentenceAdapter!=null)
                                    learningHistorySentenceAdapter.notifyDataSetChanged();


                        }else {
                            activity.finish();
                        }
                    }

                }else {
                    rvSen.setVisibility(View.GONE);
                    textNoData.setVisibility(View.VISIBLE);
                }
            }else {
                Utills.showAlertWithFinis(activity,activity.getString(R.string.app_name),activity.getString(R.string.something_went_wrong_try_agains),true);
            }

        }

        @Override
        public void ResponseFailCallBack(Object result) {
            // A page that arrives after the view is gone has nothing to show.
            if (activity == null) {
                return;
            }
            probar.setVisibility(View.GONE);
            if (result instanceof HistoryModel) {
                Utills.showAlertWithFinis(activity,activity.getString(R.string.app_name),activity.getString(R.string.something_went_wrong_try_agains),true);
            }else {
                Utills.showAlertWithFinis(activity,activity.getString(R.string.app_name),activity.getString(R.string.something_went_wrong_try_agains),true);
            }

        }
    };

    // call api history sentence
    public static void CallAPiHistorySen(int limit,int offset) {
        if(Utills.isNetworkAvailable(activity,true,true)){
            new ApiClient(null,activity.getString(R.string.lbl_apps_api)).getHistory(CallBackHistory,limit,offset);
        }
    }
}
