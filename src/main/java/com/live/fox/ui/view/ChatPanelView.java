/*
 * Holds the chat input field and forwards taps on the send control to one listener; callers then
 * read or clear the typed text through this view.
 */
package com.live.fox.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.live.fox.R;

/**
 * The live room's chat input: a text field and a send button (children of the layout that holds
 * it, et_chat and tv_send). The send button hands the action to the listener.
 */
public class ChatPanelView extends LinearLayout {
    public interface ChatPanelListener {
        void onAction();
    }

    private EditText input;
    private ChatPanelListener listener;

    public ChatPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are looked up only once inflation has finished, so until then getInput
        // returns null and getText and clear throw on the null field.
        input = findViewById(R.id.et_chat);
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // With no listener set, a tap on send is ignored.
            if (listener != null) listener.onAction();
        });
    }

    public void setListener(ChatPanelListener listener) {
        this.listener = listener;
    }

    public EditText getInput() {
        return input;
    }

    public String getText() {
        return input.getText().toString();
    }

    public void clear() {
        input.setText("");
    }
}
