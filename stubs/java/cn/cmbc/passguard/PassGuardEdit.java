// Plain stand-in for the bank's secure password keyboard (CMBC PassGuard): an EditText typed on
// the system soft keyboard; no encryption exists here, so the outputs are the typed text.
package cn.cmbc.passguard;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cfca.mobile.sipcryptor.CodeException;

import java.util.ArrayList;
import java.util.List;

public class PassGuardEdit extends EditText {
    private int maxLength;
    private String inputRegex;
    private boolean numberPad;
    private boolean showPassword;

    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the settings: keyboard type, shown or hidden text, length and character limits. */
    public void initPassGuardKeyBoard() {
        int type = numberPad ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT;
        if (numberPad) {
            type |= showPassword ? 0 : InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        } else {
            type |= showPassword ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        setInputType(type);
        List<InputFilter> filters = new ArrayList<>();
        if (inputRegex != null && inputRegex.length() > 0) {
            final String regex = inputRegex;
            filters.add(new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    StringBuilder kept = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        String ch = String.valueOf(source.charAt(i));
                        if (ch.matches(regex)) {
                            kept.append(ch);
                        }
                    }
                    return kept.length() == end - start ? null : kept;
                }
            });
        }
        if (maxLength > 0) {
            filters.add(new InputFilter.LengthFilter(maxLength));
        }
        setFilters(filters.toArray(new InputFilter[0]));
    }

    public void StartPassGuardKeyBoard() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }

    public void StopPassGuardKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /** Height of the keyboard covering the window (0 when none shows). */
    public int getKeyBoardHeight() {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        return Math.max(0, getRootView().getHeight() - visible.bottom);
    }

    public void clear() {
        getText().clear();
    }

    /** The password (the typed text: no encryption here). */
    public String getOutput1() {
        return getText().toString();
    }

    /** The password's length. */
    public int getOutput3() {
        return getText().length();
    }

    public boolean inputEqualsWith(PassGuardEdit other) throws CodeException {
        return getOutput1().equals(other.getOutput1());
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /** The pattern each typed character must match (blank: any). */
    public void setInputRegex(String inputRegex) {
        this.inputRegex = inputRegex;
    }

    public void useNumberPad(boolean numberPad) {
        this.numberPad = numberPad;
    }

    public void setShowPassword(boolean showPassword) {
        this.showPassword = showPassword;
    }

    public void setButtonPress(boolean buttonPress) {
        setHapticFeedbackEnabled(buttonPress);
    }

    /** The pattern the whole password must match; only the bank's encryptor checks it. */
    public void setMatchRegex(String matchRegex) {
    }

    /** Encryption settings: no encryption exists here. */
    public void setEncrypt(boolean encrypt) {
    }

    public void setCipherKey(String cipherKey) {
    }

    public void setPublicKey(int type, String publicKey, String publicKey2) {
    }

    /** The bank keyboard's own layout options: the system keyboard has none. */
    public void setSymbolKeyboardDisplay(boolean display) {
    }

    public void setWatchOutside(boolean watchOutside) {
    }
}
