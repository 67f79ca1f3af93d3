/*
 * Shows a title, a password field and a show-password toggle in one horizontal row, set up from
 * XML attributes, and reports each edit to an optional listener. The constructors lead into init,
 * which inflates the children, applies the title, hint and type attributes, and then wires the
 * toggle and the text watcher; getters expose the title view, the field and its trimmed text.
 */
package com.solrenix.android.module_mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.utils.EditTextShowPassword;
import com.solrenix.android.R;

/***
 * 描述 修改密码的的View
 */
public class MineAlertPwdView extends LinearLayout {

    private TextView mTvLeftTitle;
    private EditText mEtPwd;
    private TextView mTvShowPwd;
    private OnEditPwdChangedListener editChangedListener;

    /**
     * Chains to the three-argument constructor, so init runs exactly once whichever constructor
     * the inflater or code uses.
     */
    public MineAlertPwdView(Context context) {
        this(context, null);
    }

    public MineAlertPwdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineAlertPwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.merge_mine_alert_pwd_view, this, true);
        mTvLeftTitle = findViewById(R.id.tvLeftTitle);
        mEtPwd = findViewById(R.id.etInputPwd);
        mTvShowPwd = findViewById(R.id.tvPwdShow);
        // Attributes are read by index in the MineAlertPwdView styleable: 2 is the title, 1 the
        // hint and 0 the type. A blank or whitespace-only title or hint keeps the layout's own
        // text, and type 1 hides the title while any other value leaves it shown.
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MineAlertPwdView);
            String titleStr = typedArray.getString(2);
            if (titleStr != null && !titleStr.trim().isEmpty())
                mTvLeftTitle.setText(titleStr);

            String hint = typedArray.getString(1);
            if (hint != null && !hint.trim().isEmpty()) mEtPwd.setHint(hint);

            int type = typedArray.getInt(0, 0);
            if (type == 1) mTvLeftTitle.setVisibility(GONE);

            typedArray.recycle();
        }
        initListener();
    }

    private void initListener() {
        mTvShowPwd.setOnClickListener(v -> EditTextShowPassword.setPasswordEye(mEtPwd, mTvShowPwd));

        // The lambda reads editChangedListener at each change, so a listener set after
        // construction still gets every later edit; with none set, edits are dropped.
        mEtPwd.addTextChangedListener(new TextWatcherListener(editable -> {
            if (editChangedListener != null) {
                editChangedListener.afterTextChanged(editable);
            }
        }));

    }

    public void setOnEditPwdChangedListener(OnEditPwdChangedListener editChangedListener) {
        this.editChangedListener = editChangedListener;
    }

    public interface OnEditPwdChangedListener {
        void afterTextChanged(Editable editable);
    }

    public TextView getLeftTitleView() {
        return mTvLeftTitle;
    }

    public EditText getInputEditView() {
        return mEtPwd;
    }

    /**
     * Leading and trailing spaces are removed, so "  abc " returns "abc".
     */
    public String getInputEditContent() {
        return mEtPwd.getText().toString().trim();
    }
}
