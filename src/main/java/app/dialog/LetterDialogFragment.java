/*
 * Shows a bottom-sheet chat dialog between the logged-in user and one other user, who is passed in
 * through the fragment arguments. onCreate reads that user back, then onCreateDialog builds the
 * window and calls bindViews. bindViews clears the conversation's unread count, sets up the list
 * and adapter, loads stored letters, and reloads them after LetterRepository fetches from the
 * server. Sending runs from onClick to sendLetter. A successful reply is saved to the local
 * database and appended to the letters list that the adapter shows.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Letter;
import com.live.fox.data.entity.LetterList;
import com.live.fox.data.entity.User;
import com.live.fox.ui.honelive.ChatAdapter;
import com.live.fox.ui.honelive.WrapContentLinearLayoutManager;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.okgo.OkGoHelper;

import dora.db.builder.QueryBuilder;
import dora.db.builder.QueryFactory;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;
import app.letter.LetterRepository;
import app.user.UserManager;
import dora.db.DatabaseManager;

public class LetterDialogFragment extends DialogFragment implements View.OnClickListener {

    TextView nicknameView;
    EditText inputView;
    RecyclerView letterList;
    WrapContentLinearLayoutManager layoutManager;
    ChatAdapter adapter;
    List<Letter> letters;
    /**
     * Public flag that is true from bindViews until onDismiss.
     */
    public boolean initialized = false;
    User loginUser;
    User otherUser;

    /**
     * The other user is stored as a Serializable argument under the key otherUser, which onCreate
     * reads back into the field.
     */
    public static LetterDialogFragment newInstance(User otherUser) {
        LetterDialogFragment frag = new LetterDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("otherUser", otherUser);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancels any send request still pending under the same tag that sendLetter passes to
        // ApiClient.
        super.onDismiss(dialog);
        initialized = false;
        OkGoHelper.getInstance().cancelTag("LiveRoomLetterFragment");
    }

    /**
     * The reply's Long data is taken as the new letter's id. Only code 200 with a non-null id
     * changes local state; any other reply just shows msg as a toast.
     */
    public void sendLetter(String content) {

        ApiClient.getInstance().sendLetter("LiveRoomLetterFragment", otherUser.getUid(), content,new HttpCallback<Long>() {
            @Override
            public void onResult(int code, String msg, Long data) {
                if (data != null) {
                    LogUtils.w(code + "," + msg + "," + data);
                }
                if (code == 200 && data != null) {
                    // The letter is saved to the database first, then appended, pushed to the
                    // adapter, and scrolled into view at index size minus one.
                    final Letter letter = buildLetter(data, content);
                    saveLetter(letter);
                    letters.add(letter);
                    adapter.setNewData(letters);
                    letterList.scrollToPosition(letters.size() - 1);
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * The query matches rows where the login user sent to the other user, or the other user sent
     * to the login user. It keeps only rows whose login_uid is the current user.
     */
    public void loadLetters() {
        // letters exchanged between the two users, oldest first
        List<Letter> letterFromDB = DatabaseManager.INSTANCE.dao(Letter.class).queryList(QueryBuilder.Companion.create().where(QueryFactory.Companion.create().beginGroup().beginGroup().eq("send_uid", String.valueOf(loginUser.getUid())).endGroup().and().beginGroup().eq("other_uid", String.valueOf(otherUser.getUid())).endGroup().or().beginGroup().eq("other_uid", String.valueOf(loginUser.getUid())).andEq("send_uid", String.valueOf(otherUser.getUid())).endGroup().endGroup().andEq("login_uid", loginUser.getUid())).orderBy("timestamp asc"));
        // The list is refilled in place, so repeated calls, such as the one after the server
        // fetch, do not duplicate letters.
        letters.clear();
        for (Letter letter : letterFromDB) {
            // When no user is logged in, no letter is marked and each keeps its stored layout.
            if (UserManager.getInstance().getUser() != null) {
                // A letter counts as the user's own when its sender uid matches the current user's
                // uid.
                if (String.valueOf(letter.getSendUid()).equals(String.valueOf(UserManager.getInstance().getUser().getUid()))) {
                    // Layout 1 is also the value buildLetter gives to letters sent from this
                    // dialog.
                    letter.setLayout(1);
                }
            }
            letters.add(letter);
        }

        adapter.notifyDataSetChanged();
        // Scrolls to the newest letter; with 5 letters that is position 4.
        letterList.scrollToPosition(letters.size() - 1);
    }

    /**
     * Appends a letter that was delivered from elsewhere. It is not saved here. If its avatar
     * differs from otherUser's, that avatar is handed to the adapter.
     */
    public void addIncomingLetter(final Letter letter) {
        if (!otherUser.getAvatar().equals(letter.getAvatar())) {
            adapter.setOtherAvatar(letter.getAvatar());
        }
        letters.add(letter);
        adapter.setNewData(letters);
        letterList.scrollToPosition(letters.size() - 1);

        // The conversation's summary row, found by other_uid and login_uid, gets an unread count
        // of 0 because the letter is shown while the dialog is open.
        DatabaseManager db = DatabaseManager.INSTANCE;
        LetterList result = db.dao(LetterList.class).queryFirst(QueryFactory.Companion.create().eq("other_uid", String.valueOf(otherUser.getUid())).andEq("login_uid", String.valueOf(loginUser.getUid())));
        result.getUnReadCount();
        result.setUnReadCount(0);
        db.dao(LetterList.class).update(result);
    }

    /**
     * Must run before loadLetters, sendLetter or addIncomingLetter, which all rely on letters and
     * adapter.
     */
    public void initList() {
        layoutManager = new WrapContentLinearLayoutManager(getActivity(), WrapContentLinearLayoutManager.VERTICAL, false);
        letterList.setLayoutManager(layoutManager);

        letters = new ArrayList<>();
        adapter = new ChatAdapter(letters, otherUser);
        letterList.setAdapter(adapter);
    }

    /**
     * Runs after setContentView so that findViewById finds the layout's views. otherUser must
     * already be set by onCreate.
     */
    public void bindViews(Dialog dialog) {
        initialized = true;
        loginUser = UserManager.getInstance().getUser();
        LogUtils.w(new Gson().toJson(otherUser));
        nicknameView = (TextView) dialog.findViewById(R.id.tv_name);
        inputView = (EditText) dialog.findViewById(R.id.et_);
        letterList = (RecyclerView) dialog.findViewById(R.id.rv_letter);
        nicknameView.setText(otherUser.getNickname());
        dialog.findViewById(R.id.tv_send).setOnClickListener(this);
        dialog.findViewById(R.id.iv_close).setOnClickListener(this);
        DatabaseManager db = DatabaseManager.INSTANCE;
        LetterList result = db.dao(LetterList.class).queryFirst(QueryFactory.Companion.create().eq("other_uid", String.valueOf(otherUser.getUid())).andEq("login_uid", String.valueOf(loginUser.getUid())));
        // Opening the conversation marks it read. If no summary row exists yet, nothing is
        // written.
        if (result != null) {
            result.getUnReadCount();
            result.setUnReadCount(0);
            db.dao(LetterList.class).update(result);
        }
        // initList comes first because loadLetters fills letters and notifies adapter.
        initList();
        loadLetters();
        // The server's letters of both sides replace the stored ones, and the list is read again.
        new LetterRepository(getContext()).setLoginUid2(loginUser.getUid()).fetchListData().observe(this, fetched -> loadLetters());
    }

    /**
     * Keeps the conversation's summary row in step with the newest letter. An existing row for
     * this pair gets the letter's content and timestamp. Otherwise a new row is built from
     * otherUser with an unread count of 0.
     */
    public void saveLetter(Letter letter) {
        DatabaseManager db = DatabaseManager.INSTANCE;
        db.dao(Letter.class).insert(letter);

        LogUtils.log("数据"+"---> otherUser.getAccountType() " + otherUser.getAccountType());


        LetterList result = db.dao(LetterList.class).queryFirst(QueryFactory.Companion.create().eq("other_uid", otherUser.getUid()).andEq("login_uid", loginUser.getUid()));
        if (result != null) {
            result.setContent(letter.getContent());
            result.setTimestamp(letter.getTimestamp());
            db.dao(LetterList.class).update(result);
        } else {
            result = new LetterList();
            result.setOtherUid(otherUser.getUid());
            result.setLoginUid(loginUser.getUid());
            result.setContent(letter.getContent());
            result.setTimestamp(letter.getTimestamp());
            // A null or empty nickname is stored as an empty string.
            result.setNickname(TextUtils.isEmpty(otherUser.getNickname()) ? "" : otherUser.getNickname());
            result.setAvatar(otherUser.getAvatar());
            result.setSex(otherUser.getSex());
            result.setLetterId(letter.getLetterId());
            result.setUserLevel(otherUser.getUserLevel());
            result.setUnReadCount(0);
            result.setAccountType(otherUser.getAccountType());
            db.dao(LetterList.class).insert(result);
        }
    }

    @Override
    public void onClick(View v) {
        // When ClickThrottle reports a fast click, the tap is dropped, so a quick double tap does
        // not send the same text twice.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        final int vid = v.getId();
        if (vid == R.id.iv_close) {
            dismiss();
        } else if (vid == R.id.tv_send) {
            // Input is trimmed, so text made only of whitespace sends nothing and the field is
            // left as it is.
            String content = inputView.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            sendLetter(content);
            // The field is cleared at once, before the server replies. A failed send shows a toast
            // and does not restore the text.
            inputView.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            otherUser = (User) bundle.getSerializable("otherUser");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog builder = new Dialog(getActivity(), R.style.BottomDialog);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(R.layout.dialog_liveroom_letter);
        builder.setCanceledOnTouchOutside(true);
        // bindViews runs before the window setup below, which docks the dialog at the bottom, full
        // width, sized to its content, over a transparent background.
        bindViews(builder);

        Window window = builder.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setAttributes(lp);

        return builder;
    }


    /**
     * Builds the local record of a letter the logged-in user just sent. The current user fills the
     * sender and login uids, the server's id becomes letterId, this device's clock gives the
     * timestamp, and layout 1 marks it as the user's own.
     */
    private Letter buildLetter(long letterId, String content) {
        Letter letter = new Letter();
        letter.setLetterId(letterId);
        letter.setSendUid(loginUser.getUid());
        letter.setLoginUid(loginUser.getUid());
        letter.setOtherUid(otherUser.getUid());
        letter.setType(2);
        letter.setAvatar(loginUser.getAvatar());
        letter.setContent(content);
        letter.setLayout(1);
        letter.setNickname(loginUser.getNickname());
        letter.setSex(loginUser.getSex());
        letter.setUserLevel(loginUser.getUserLevel());
        letter.setTimestamp(System.currentTimeMillis());
        return letter;
    }
}
