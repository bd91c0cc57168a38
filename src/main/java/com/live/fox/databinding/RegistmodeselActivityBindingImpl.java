/*
 * Binds a registration screen to a RegisterViewModel. It pushes five LiveData values (countdown
 * text, page title, country code, phone and login type) into views, wires four click listeners to
 * view-model methods, and writes edits from etUsername back into the phone LiveData. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock, re-reads only the sources whose bits are set,
 * re-registers observers for them and updates only the matching views. The click-listener objects
 * are cached per binding and pointed at the current view model on each pass.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.country.RegisterViewModel;

import com.live.fox.R;

import adapters.BindingAdapters;

public class RegistmodeselActivityBindingImpl extends RegistmodeselActivityBinding {

    /**
     * There are no included layouts; sViewsWithIds maps ids of views that have no binding
     * expressions to their slots in the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    /**
     * These four listener holders are created on the first pass that has a non-null view model and
     * are reused afterwards through setValue.
     */
    private LoginClickListener mViewModelDoLoginViewAndroidViewViewOnClickListener;
    private RegisterClickListener mViewModelDoRegisterApiAndroidViewViewOnClickListener;
    private ServersClickListener mViewModelGoServersAndroidViewViewOnClickListener;
    private PhoneCodeClickListener mViewModelOnGetPhoneCodeAndroidViewViewOnClickListener;
    // inverse binding
    private InverseBindingListener etUsernameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etUsername's text changes. It reads the text with BindingAdapters.getText and
        // stores it in the view model's getPhone() LiveData. If there is no view model or that
        // LiveData is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.username
            String PhoneNoGetValue = BindingAdapters.getText(etUsername);
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.username
            MutableLiveData<String> PhoneNoViewModelGet = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                PhoneNoViewModelGet = viewModel.getPhone();

                if (PhoneNoViewModelGet != null) {
                    PhoneNoViewModelGet.setValue(((String) (PhoneNoGetValue)));
                }
            }
        }
    };

    static {
        sIncludes = null;

        // Ids listed here fill slots 8 to 11 of the 12-slot bindings array; slots 0 to 7 are found
        // from the layout's own binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_root, 8);
        sViewsWithIds.put(R.id.login_title_box, 9);
        sViewsWithIds.put(R.id.layout_back, 10);
        sViewsWithIds.put(R.id.et_password, 11);
    }

    /**
     * Each bit marks one source: 0x1 countdown text, 0x2 title, 0x4 country code, 0x8 phone, 0x10
     * login type, 0x40 view model and 0x80 full invalidation. The starting value of -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1l;

    public RegistmodeselActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 12 is the total slot count: eight tagged views (0 to 7) plus the four entries of
        // sViewsWithIds (8 to 11).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RegistmodeselActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots that updateLiveDataRegistration uses (ids
        // 0 to 4). Each cast must match the view type in its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 5
                , (android.widget.Button) bindings[6]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the binding tags that mapBindings read to locate these views.
        this.btnLoginByPass.setTag(null);
        this.etUsername.setTag(null);
        this.ivKefu.setTag(null);
        this.mTvQuhao.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvRegister.setTag(null);
        this.tvRegisterSendcode.setTag(null);
        // Links the root view to this binding; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing. Because 0x80 is in every section mask, the next pass
            // re-reads every source and also installs the text watcher, which only this bit
            // triggers.
            mDirtyFlags = 0x80l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while a change has been recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 4 and 5 are the two layout variables; any other id returns false so the caller knows
        // this binding does not hold it.
        if (4 == variableId) {
            setView((android.view.View) variable);
        } else if (5 == variableId) {
            setViewModel((RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        // Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.mView = View;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is in every section mask of executeBindings, so a new view model forces all
            // five LiveData sources and all four listeners to be read again.
            mDirtyFlags |= 0x40l;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0
        // countdown, 1 title, 2 country code, 3 phone, 4 login type); unknown slots report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSmsCodeTxt((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelPageTitle((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelCountryCode((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelUsername((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelUsernameLength((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSmsCodeTxt(MutableLiveData<String> ViewModelSmsCodeTxt, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Marking bit 0x1 and returning true
        // gets the countdown text re-read on the next pass; the four handlers below follow the
        // same pattern with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageTitle(MutableLiveData<String> ViewModelPageTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountryCode(MutableLiveData<String> ViewModelCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(MutableLiveData<String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsernameLength(MutableLiveData<Integer> ViewModelUsernameLength, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A change recorded while this
        // pass runs therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelUsernameLengthInt1 = 0;
        MutableLiveData<Integer> viewModelUsernameLength = null;
        java.lang.Integer viewModelUsernameLengthGetValue = null;
        java.lang.String viewModelPageTitleGetValue = null;
        MutableLiveData<String> viewModelCountryCode = null;
        com.live.fox.databinding.RegistmodeselActivityBindingImpl.RegisterClickListener viewModelDataBindingRegisterClickListener = null;
        com.live.fox.databinding.RegistmodeselActivityBindingImpl.ServersClickListener viewModelDataBindingServersClickListener = null;
        com.live.fox.databinding.RegistmodeselActivityBindingImpl.LoginClickListener viewModelDataBindingLoginClickListener = null;
        java.lang.String viewModelUsernameGetValue = null;
        java.lang.String viewModelCountryCodeGetValue = null;
        MutableLiveData<java.lang.String> viewModelPageTitle = null;
        java.lang.String viewModelSmsCodeTxtGetValue = null;
        com.live.fox.databinding.RegistmodeselActivityBindingImpl.PhoneCodeClickListener viewModelDataBindingPhoneCodeClickListener = null;
        RegisterViewModel viewModel = mViewModel;
        MutableLiveData<java.lang.String> viewModelSmsCodeTxt = null;
        MutableLiveData<java.lang.String> viewModelUsername = null;

        // 0xdf is the union of the five source bits, the view-model bit and the invalidation bit.
        if ((dirtyFlags & 0xdfl) != 0) {
            // The listeners depend only on the view model, so they are refreshed only for 0x40 or
            // 0x80.
            if ((dirtyFlags & 0xc0l) != 0) {

                    // With a null view model the four locals stay null, and the listeners are
                    // cleared below.
                    if (viewModel != null) {
                        // read viewModel::doLoginView
                        viewModelDataBindingLoginClickListener = (((mViewModelDoLoginViewAndroidViewViewOnClickListener == null) ? (mViewModelDoLoginViewAndroidViewViewOnClickListener = new RegistmodeselActivityBindingImpl.LoginClickListener()) : mViewModelDoLoginViewAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::goServers
                        viewModelDataBindingServersClickListener = (((mViewModelGoServersAndroidViewViewOnClickListener == null) ? (mViewModelGoServersAndroidViewViewOnClickListener = new RegistmodeselActivityBindingImpl.ServersClickListener()) : mViewModelGoServersAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onGetPhoneCode
                        viewModelDataBindingPhoneCodeClickListener = (((mViewModelOnGetPhoneCodeAndroidViewViewOnClickListener == null) ? (mViewModelOnGetPhoneCodeAndroidViewViewOnClickListener = new RegistmodeselActivityBindingImpl.PhoneCodeClickListener()) : mViewModelOnGetPhoneCodeAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::doRegisterApi
                        viewModelDataBindingRegisterClickListener = (((mViewModelDoRegisterApiAndroidViewViewOnClickListener == null) ? (mViewModelDoRegisterApiAndroidViewViewOnClickListener = new RegistmodeselActivityBindingImpl.RegisterClickListener()) : mViewModelDoRegisterApiAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // Each LiveData block works the same way. It runs on its own bit, 0x40 or 0x80,
            // fetches the LiveData from the view model, re-registers it in its slot, then reads
            // its current value. For example, a countdown change sets 0x1, and 0x1 & 0xc1 is
            // non-zero, so only this block and the tvRegisterSendcode update run.
            if ((dirtyFlags & 0xc1l) != 0) {


                    if (viewModel != null) {
                        // read viewModel.smsCodeTxt
                        viewModelSmsCodeTxt = viewModel.getCountdownText();
                    }
                    updateLiveDataRegistration(0, viewModelSmsCodeTxt);


                    if (viewModelSmsCodeTxt != null) {
                        // read viewModel.smsCodeTxt.getValue()
                        viewModelSmsCodeTxtGetValue = viewModelSmsCodeTxt.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2l) != 0) {


                    if (viewModel != null) {
                        // read viewModel.pageTitle
                        viewModelPageTitle = viewModel.getTitleData();
                    }
                    updateLiveDataRegistration(1, viewModelPageTitle);


                    if (viewModelPageTitle != null) {
                        // read viewModel.pageTitle.getValue()
                        viewModelPageTitleGetValue = viewModelPageTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4l) != 0) {


                    if (viewModel != null) {
                        // read viewModel.countryCode
                        viewModelCountryCode = viewModel.countryCode;
                    }
                    updateLiveDataRegistration(2, viewModelCountryCode);


                    if (viewModelCountryCode != null) {
                        // read viewModel.countryCode.getValue()
                        viewModelCountryCodeGetValue = viewModelCountryCode.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8l) != 0) {


                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getPhone();
                    }
                    updateLiveDataRegistration(3, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.getValue()
                        viewModelUsernameGetValue = viewModelUsername.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0l) != 0) {


                    if (viewModel != null) {
                        // read viewModel.usernameLength
                        viewModelUsernameLength = viewModel.getLoginType();
                    }
                    updateLiveDataRegistration(4, viewModelUsernameLength);


                    if (viewModelUsernameLength != null) {
                        // read viewModel.usernameLength.getValue()
                        viewModelUsernameLengthGetValue = viewModelUsernameLength.getValue();
                    }


                    // safeUnbox turns a null Integer, whether from a null view model, LiveData or
                    // value, into 0.
                    viewModelUsernameLengthInt1 = safeUnbox(viewModelUsernameLengthGetValue);
            }
        }
        if ((dirtyFlags & 0xc0l) != 0) {

            // btnLoginByPass runs checkVerifyCode, ivKefu runs openServices, tvRegister runs
            // openLoginModeSelect and tvRegisterSendcode runs sendCode. A null listener removes
            // click handling.
            this.btnLoginByPass.setOnClickListener(viewModelDataBindingRegisterClickListener);
            this.ivKefu.setOnClickListener(viewModelDataBindingServersClickListener);
            this.tvRegister.setOnClickListener(viewModelDataBindingLoginClickListener);
            this.tvRegisterSendcode.setOnClickListener(viewModelDataBindingPhoneCodeClickListener);
        }
        if ((dirtyFlags & 0xc8l) != 0) {

            // The phone value goes into etUsername; edits come back through
            // etUsernameandroidTextAttrChanged.
            BindingAdapters.setText(this.etUsername, viewModelUsernameGetValue);
        }
        if ((dirtyFlags & 0xd0l) != 0) {

            BindingAdapters.setIntValue(this.etUsername, viewModelUsernameLengthInt1);
        }
        // Only a full invalidation installs the text watcher, so a view-model swap alone does not
        // re-attach it.
        if ((dirtyFlags & 0x80l) != 0) {

            BindingAdapters.setTextWatcher(this.etUsername, null, null, null, etUsernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4l) != 0) {

            BindingAdapters.setText(this.mTvQuhao, viewModelCountryCodeGetValue);
        }
        if ((dirtyFlags & 0xc2l) != 0) {

            BindingAdapters.setText(this.mboundView1, viewModelPageTitleGetValue);
        }
        if ((dirtyFlags & 0xc1l) != 0) {

            BindingAdapters.setText(this.tvRegisterSendcode, viewModelSmsCodeTxtGetValue);
        }
    }
    // Listener Stub Implementations
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private RegisterViewModel value;
        /**
         * Points this shared listener at a view model. It returns null for a null model, so
         * executeBindings passes null to setOnClickListener instead of a listener that would
         * dereference null.
         */
        public LoginClickListener setValue(RegisterViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the listener is only installed when setValue
            // returned this.
            this.value.openLoginModeSelect(arg0);
        }
    }
    /**
     * Works like LoginClickListener but calls openServices.
     */
    public static class ServersClickListener implements android.view.View.OnClickListener{
        private RegisterViewModel value;
        public ServersClickListener setValue(RegisterViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openServices(arg0);
        }
    }
    /**
     * Works like LoginClickListener but calls sendCode.
     */
    public static class PhoneCodeClickListener implements android.view.View.OnClickListener{
        private RegisterViewModel value;
        public PhoneCodeClickListener setValue(RegisterViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendCode(arg0);
        }
    }
    /**
     * Works like LoginClickListener but calls checkVerifyCode.
     */
    public static class RegisterClickListener implements android.view.View.OnClickListener{
        private RegisterViewModel value;
        public RegisterClickListener setValue(RegisterViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkVerifyCode(arg0);
        }
    }
}
