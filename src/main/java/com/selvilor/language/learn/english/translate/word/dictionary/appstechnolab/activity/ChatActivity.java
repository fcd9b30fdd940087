/*
 * Runs a spoken conversation drill: four parallel string lists from the launching intent hold the
 * user's English and Hindi lines and the partner's replies, and one index walks through them a
 * line at a time. Tapping the microphone starts the system speech recognizer, and its top result
 * is scored against the current English line in a result dialog. Choosing next copies the current
 * entries into the lists behind the chat view and advances the index; when no lines remain, a
 * replay-or-exit dialog follows. Banner and interstitial ads load on resume, and every third next
 * waits for an interstitial before advancing.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.ChatAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SharedPrefrencesData;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class ChatActivity extends AppCompatActivity {

    /**
     * Overwritten in each onCreate with the "chatwith" extra, so it holds the last launched
     * partner's name, or null if that extra was absent.
     */
    public static String ChatName = "Rani";

    private RecyclerView rvChat;
    private LinearLayout llMicrophone;
    private TextView tvEnglish;
    private TextView tvhindi;
    /**
     * The four source lists are read at the same index, so they are expected to have matching
     * lengths of at least position plus one while the drill runs.
     */
    private ArrayList<String> myHindi;
    private ArrayList<String> myEnglish;
    private ArrayList<String> frndHindi;
    private ArrayList<String> frndEnglish;
    /**
     * Rows revealed so far. ChatAdapter receives these same list objects, so appending to them and
     * calling notifyDataSetChanged updates the chat view without rebuilding the adapter.
     */
    private ArrayList<String> tempmyHindi;
    private ArrayList<String> tempmyEnglish;
    private ArrayList<String> tempfrndHindi;
    private ArrayList<String> tempfrndEnglish;
    private Activity activity;
    private LinearLayout llBanner;
    private ChatAdapter chatAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        activity = this;
        tempmyEnglish = new ArrayList<>();
        tempmyHindi = new ArrayList<>();
        tempfrndEnglish = new ArrayList<>();
        tempfrndHindi = new ArrayList<>();

        rvChat = (RecyclerView) findViewById(R.id.rvChat);
        llMicrophone = (LinearLayout) findViewById(R.id.llMicrophone);

        tvEnglish = (TextView) findViewById(R.id.tvEnglish);
        tvhindi = (TextView) findViewById(R.id.tvhindi);
        llBanner = (LinearLayout) findViewById(R.id.llBanner);

        llMicrophone.setOnClickListener(OnClick);

        rvChat.setLayoutManager(new LinearLayoutManager(activity));
        rvChat.setItemAnimator(new DefaultItemAnimator());
        rvChat.setHasFixedSize(true);


        Intent intent = getIntent();
        if (intent != null) {
            myEnglish = (ArrayList<String>) intent.getSerializableExtra("myeng");
            myHindi = (ArrayList<String>) intent.getSerializableExtra("myhindi");
            frndEnglish = (ArrayList<String>) intent.getSerializableExtra("frndeng");
            frndHindi = (ArrayList<String>) intent.getSerializableExtra("frndhindi");
            ChatName = intent.getStringExtra("chatwith");


        }
        // position is still 0 here, so the first English line is shown. This needs the "myeng"
        // extra to be present and non-empty, or the get call throws.
        tvEnglish.setText(myEnglish.get(position));

    }

    /**
     * Request code that onActivityResult matches to tell the speech recognizer's reply apart from
     * other results.
     */
    private final int REQ_CODE_SPEECH_INPUT = 9;


    private void startVoiceInput() {
        Intent intent = new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Asks for recognition in the device's default locale, expressed as a language tag.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            // If no installed activity handles the recognize-speech action, the catch below shows
            // a toast instead.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(activity,
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {

                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The recognizer lists its candidates best first, so only the top-ranked
                    // transcription is scored.
                    chekSpeechValid(result.get(0));
                }
                break;
            }

        }
    }

    /**
     * Index of the line the user must speak next. After each next it also equals the number of
     * rows in the temp lists, since one row is appended per advance.
     */
    private int position = 0;

    private void chekSpeechValid(String speech) {
        String spoken = speech.replaceAll("[-+^,?.'! ]*", "");
        String text = myEnglish.get(position).replaceAll("[-+^,?.'! ]*", "");

        CharSequence lhs = spoken.toLowerCase();
        CharSequence rhs = text.toLowerCase();


        // similarity in percent, based on the edit distance relative to the longer string
        int maxLength = lhs.length() > rhs.length() ? lhs.length() : rhs.length();
        // Integer arithmetic truncates the result. For example, "imfinethanks" (12 chars) against
        // "imfinethank" (11 chars) has distance 1, so (12 - 1) * 100 / 12 = 91.
        int percent = (maxLength - StringUtils.getLevenshteinDistance(lhs, rhs)) * 100 / maxLength;

        if (myEnglish.size() == position) {

        } else {
            // Both branches open the same dialog with the percentage. An exact match after
            // stripping differs only in what is logged.
            if (text.equalsIgnoreCase(spoken)) {
                Log.v("AAA", "match");
                openDialog(position, percent + "% Speech Match");
            } else {
                openDialog(position, percent + "% Speech Match");
                Log.v("AAA", "speech : " + speech + " text : " + myEnglish.get(position));
            }
        }
    }

    /**
     * One shared listener dispatches on view id. Only the microphone container is registered with
     * it.
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.llMicrophone) {
                startVoiceInput();
            }
        }
    };

    /**
     * pos is the index captured when the dialog opened. The dialog is full screen and not
     * cancelable, so only its two buttons close it.
     */
    private void openDialog(final int pos, String description) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.dialog_conversation_new);

        TextView tvDescription = (TextView) dialog.findViewById(R.id.tvDescription);
        tvDescription.setText(description);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
        TextView tvPlay = (TextView) dialog.findViewById(R.id.tvPlay);
        tvCancel.setText(activity.getString(R.string.try_agains));
        tvPlay.setText(activity.getString(R.string.next));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    // Restores the captured index, leaving the same line current so the user can
                    // speak it again.
                    position = pos;
                }
            }
        });
        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // every third "next" shows an interstitial before advancing
                int btnCnt = SharedPrefrencesData.getInteger("ChatNext");
                // The counter is kept in shared preferences, so it carries across dialogs and
                // launches. A stored 2 becomes 3, resets to 0 and shows the ad. A stored 0 becomes
                // 1 and advances at once.
                btnCnt = btnCnt + 1;
                if (btnCnt == 3) {
                    btnCnt = 0;
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_lrn_AccountType, Constants.atl_int_slc_lrn_Id, Constants.atl_int_slc_lrn_AccountNo, new AllInterstitialNewAd.MyCallback() {
                        @Override
                        public void callbackCall(String msg) {
                            Log.e("is Suc==>", msg);
                            // The advance runs only if the dialog is still open when the ad
                            // callback fires. A later or repeated callback then cannot append the
                            // same line twice.
                            if (dialog.isShowing()) {

                                // The first row creates the adapter and attaches it. Later rows
                                // reuse it, including after a replay clears the lists, because the
                                // size check then sees 0 again and builds a fresh adapter.
                                if (tempmyEnglish.size() == 0) {
                                    tempmyEnglish.add(myEnglish.get(position));
                                    tempmyHindi.add(myHindi.get(position));
                                    tempfrndEnglish.add(frndEnglish.get(position));
                                    tempfrndHindi.add(frndHindi.get(position));
                                    chatAdapter = new ChatAdapter(activity, tempmyEnglish, tempmyHindi, tempfrndEnglish, tempfrndHindi);

                                    rvChat.setAdapter(chatAdapter);

                                } else {
                                    tempmyEnglish.add(myEnglish.get(position));
                                    tempmyHindi.add(myHindi.get(position));
                                    tempfrndEnglish.add(frndEnglish.get(position));
                                    tempfrndHindi.add(frndHindi.get(position));
                                    if (chatAdapter != null) {
                                        chatAdapter.notifyDataSetChanged();
                                    }
                                }
                                // Advancing after the append keeps the temp lists' size equal to
                                // position.
                                position++;
                                rvChat.smoothScrollToPosition(tempmyEnglish.size());

                                // Once position reaches the list size, there is no next English
                                // line to show, so the last one stays on screen.
                                if (myEnglish.size() != position) {
                                    tvEnglish.setText(myEnglish.get(position));
                                }
                                (new Handler()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (myEnglish.size() == position) {
                                            openExitDialog();
                                        }
                                    }
                                }, 1000);

                                dialog.dismiss();
                            }
                        }
                    }, false);
                } else {
                    // Same advance as the ad branch, run immediately on the two presses out of
                    // three that show no interstitial.
                    if (dialog.isShowing()) {


                        if (tempmyEnglish.size() == 0) {
                            tempmyEnglish.add(myEnglish.get(position));
                            tempmyHindi.add(myHindi.get(position));
                            tempfrndEnglish.add(frndEnglish.get(position));
                            tempfrndHindi.add(frndHindi.get(position));
                            chatAdapter = new ChatAdapter(activity, tempmyEnglish, tempmyHindi, tempfrndEnglish, tempfrndHindi);

                            rvChat.setAdapter(chatAdapter);

                        } else {
                            tempmyEnglish.add(myEnglish.get(position));
                            tempmyHindi.add(myHindi.get(position));
                            tempfrndEnglish.add(frndEnglish.get(position));
                            tempfrndHindi.add(frndHindi.get(position));
                            if (chatAdapter != null) {
                                chatAdapter.notifyDataSetChanged();
                            }
                        }
                        position++;
                        rvChat.smoothScrollToPosition(tempmyEnglish.size());

                        if (myEnglish.size() != position) {
                            tvEnglish.setText(myEnglish.get(position));
                        }
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (myEnglish.size() == position) {
                                    openExitDialog();
                                }
                            }
                        }, 1000);

                        dialog.dismiss();
                    }
                }
                // Saved right away, before any interstitial callback, so a reset to 0 is stored
                // even if the ad never calls back.
                SharedPrefrencesData.setInteger("ChatNext", btnCnt);


            }
        });
        dialog.show();
    }

    /**
     * Reuses the result dialog layout. The left button replays from the start and the right one
     * closes the activity.
     */
    private void openExitDialog() {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.dialog_conversation_new);

        TextView tvDescription = (TextView) dialog.findViewById(R.id.tvDescription);
        tvDescription.setText(R.string.exit_game);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
        TextView tvPlay = (TextView) dialog.findViewById(R.id.tvPlay);
        tvCancel.setText(activity.getString(R.string.play_agi));
        tvPlay.setText(activity.getString(R.string.exit));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rewinds the index and empties all four temp lists, keeping them equal in size to
                // position. The adapter is notified so the chat view clears.
                position = 0;
                tempmyEnglish.clear();
                tempfrndHindi.clear();
                tempfrndEnglish.clear();
                tempmyHindi.clear();
                if (chatAdapter != null)
                    chatAdapter.notifyDataSetChanged();
                if (dialog.isShowing())
                {
                    dialog.dismiss();
                }
                // Shows the first English line again for the replay.
                tvEnglish.setText(myEnglish.get(position));

            }
        });
        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any banner view placed in llBanner by the ad callback.
        if (llBanner != null) {
            llBanner.removeAllViews();
        }
    }

    @Override
    protected void onPause() {
        // Speech resources set up in onResume are released on every pause, so each pause and
        // resume pair sets them up again.
        Constants.releasSpeech();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Constants.initSpeech(activity, "");
        // Banner and interstitial are requested on each resume, so returning to the screen
        // refreshes the banner.
        LoadBannersAd();
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slc_lrn_AccountType, Constants.atl_int_slc_lrn_Id, Constants.atl_int_slc_lrn_AccountNo,true);
    }

    private void LoadBannersAd() {
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_bnr_slc_lrn_AccountType, Constants.atl_bnr_slc_lrn_AdsSize,Constants.atl_bnr_slc_lrn_Id, new AllBannerAds.MyCallback()  {
            @Override
            public void callbackCallSuccess(View view) {
                // A loaded banner replaces whatever llBanner held, so repeated resumes never stack
                // banners.
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    llBanner.addView(view);
                }
            }

            @Override
            public void callbackCallFail(String Error) {
                Log.e("Error banner", Error);
                // On failure the container is emptied rather than keeping an older banner.
                if (llBanner != null) {
                    llBanner.removeAllViews();
                }
            }

            @Override
            public void callbackCallClose() {

            }
        }, Constants.atl_bnr_slc_lrn_AdsNo);
    }
}
