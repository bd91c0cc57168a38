/*
 * Input dialog with a title, one text field and a submit button, whose three texts come from an
 * EditTextEntity stored in the arguments under PARCELABLE_KEY. Views are bound and filled in
 * onCreateView. A submit tap hands the field's current text to the SubmitListener without
 * dismissing, so the caller validates and closes the dialog. The window gets a rounded white
 * background with no dim, and onResume sizes it to the screen width minus 60dp.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;

import com.live.fox.utils.DensityUtils;

public class EditTextDialog extends DialogFragment {

    /**
     * Key for the EditTextEntity argument.
     */
    public static String PARCELABLE_KEY = "edit text parcelable key";
    private TextView titleView;
    private TextView contentView;
    private TextView submitView;
    private SubmitListener listener;
    /**
     * Kept from onCreateDialog so onResume can resize its window.
     */
    private Dialog dialog;

    private void bindViews(@NonNull View view){
        titleView = view.findViewById(R.id.dialog_edit_text_title);
        contentView = view.findViewById(R.id.dialog_edit_content);
        submitView = view.findViewById(R.id.dialog_edit_submit);
    }

    private void onSubmitClicked(@NonNull View view){
        // Passes the raw, untrimmed text. setSubmitListener must have been called before the first
        // tap.
        listener.submit(contentView.getText().toString());
    }

    /**
     * Relies on bindViews having run first. Without arguments the layout's default texts remain,
     * but the submit click is still wired.
     */
    private void initData(){
        if (getArguments() != null){
            EditTextEntity value = getArguments().getParcelable(PARCELABLE_KEY);
            titleView.setText(value.getTitle());
            contentView.setHint(value.getHint());
            submitView.setText(value.getSubmitText());
        }
        submitView.setOnClickListener(this::onSubmitClicked);
    }

    public void setSubmitListener(SubmitListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        window.setAttributes(attrs);
        window.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.shape_white_radius_20));
        window.setDimAmount(0.f);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_edit_text, container, false);
        bindViews(root);
        initData();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The width is set here, once the window is showing, and is re-applied on every resume. If
        // 60dp is 180px, a 1080px-wide screen gives a 900px-wide dialog.
        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        attrs.width = DensityUtils.getScreenWidth(requireContext()) - DensityUtils.dp2px(requireContext(), 60);
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attrs);
    }

    public interface SubmitListener{
        void submit(String content);
    }

    /**
     * Parcelable carrier for the three display texts.
     */
    public static class EditTextEntity implements Parcelable {

        public String title;
        public String hint;
        public String submitText;

        public EditTextEntity(){

        }

        /**
         * Reads the fields in the same order writeToParcel writes them: title, hint, submit text.
         * Changing one order without the other mixes up the texts.
         */
        protected EditTextEntity(Parcel in) {
            title = in.readString();
            hint = in.readString();
            submitText = in.readString();
        }

        /**
         * Required by Parcelable so getParcelable can rebuild the entity.
         */
        public static final Creator<EditTextEntity> CREATOR = new Creator<EditTextEntity>() {
            @Override
            public EditTextEntity createFromParcel(Parcel in) {
                return new EditTextEntity(in);
            }

            @Override
            public EditTextEntity[] newArray(int size) {
                return new EditTextEntity[size];
            }
        };

        public String getHint() {
            return hint;
        }

        public String getSubmitText() {
            return submitText;
        }

        public String getTitle() {
            return title;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(hint);
            dest.writeString(submitText);
        }

        public void setSubmitText(String submitText) {
            this.submitText = submitText;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
