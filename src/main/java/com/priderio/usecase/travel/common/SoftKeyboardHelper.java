/*
 * Drives an in-app KeyboardView that types into a single EditText, with two layouts loaded from
 * XML and a radio group that picks between them. keyboardMode records the active layout: in mode 0
 * key presses only update a preview TextView, and in mode 1 they edit the field at the cursor.
 * switchKeyboard keeps the view, the radio group and keyboardMode in step, and show and hide
 * toggle the keyboard together with its title bar. disableSystemKeyboard stops the platform soft
 * keyboard from opening for the field.
 */
package com.priderio.usecase.travel.common;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priderio.travel.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 自定义输入法辅助类
 */
public class SoftKeyboardHelper {
    private Context context;
    private Activity activity;
    private EditText inputEditText;     // 输入框
    private TextView previewView;       // 预览框
    private KeyboardView keyboardView;  // 键盘主体
    private Keyboard azKeyboard;        // 字母键盘
    private Keyboard punctKeyboard;     // 符号键盘
    private LinearLayout titleLayout;   // 顶层标题整体布局
    private RadioGroup typeGroup;       // 键盘选择单选框组
    private ImageView closeButton;      // 关闭按钮

    // 键盘是否可用
    private boolean keyboardEnabled = true;
    // 键盘当前模式
    private int keyboardMode = 0;
    // 中文字符正则表达式
    private String chineseCharPattern = "[\\u4e00-\\u9fa5]";

    // 自定义键盘动作响应
    private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardView.OnKeyboardActionListener() {
        // The swipe, text, press and release callbacks are left empty; all handling happens in
        // onKey.
        @Override
        public void swipeUp() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // 字母键盘预览按键
            if (keyboardMode == 0 && primaryCode != -3) {
                // In mode 0, every key except -3 is shown in the preview as the character with
                // that code and does not change the field.
                previewView.setText(Character.toString((char) primaryCode));
            }
            else {  // 符号键盘按键处理
                Editable editable = inputEditText.getText();
                int start = inputEditText.getSelectionStart();

                switch (primaryCode) {
                    // Code -3 deletes the character just before the cursor in either mode. Nothing
                    // happens when the cursor is at the start or the text is empty.
                    case -3:   // 删除字符
                        if (editable != null && editable.length() > 0) {
                            if (start > 0) {
                                editable.delete(start - 1, start);
                            }
                        }
                        break;
                    case -1:   // 不处理
                        break;
                    default:    // 其他输入
                        // This is reached only in mode 1, because mode 0 sends these codes to the
                        // preview. The key's code is inserted as one character at the cursor.
                        editable.insert(start, Character.toString((char) primaryCode));
                        // 判断是否输入中文字符
                        if(inputEditText.getText().toString().matches(chineseCharPattern)) {
                            // 切换到符号键盘
                            typeGroup.check(R.id.softBoard_Punct);
                            switchKeyboard(true);
                        }
                        break;
                }
            }
        }
    };

    /**
     * The activity's layout must already contain the title bar, radio group, close button and
     * KeyboardView ids that are looked up here.
     */
    public SoftKeyboardHelper(Activity act, EditText editText, TextView previewText) {
        this.activity = act;
        this.context = act;
        this.inputEditText = editText;
        this.previewView = previewText;

        // 加载键盘
        azKeyboard = new Keyboard(this.context, R.xml.province_abbreviation);
        punctKeyboard = new Keyboard(this.context, R.xml.number_or_letters);

        // 获取顶层标题整体布局
        titleLayout = (LinearLayout) act.findViewById(R.id.lin_title);
        // 获取键盘选择单选框组
        typeGroup = (RadioGroup) act.findViewById(R.id.sofkeyBoard_Type);
        // This is checked before the listener below is attached, so it does not call
        // switchKeyboard while keyboardView is still unset.
        typeGroup.check(R.id.softBoard_Az);
        // 获取关闭键盘按钮
        closeButton = (ImageView) act.findViewById(R.id.softkeyBoard_colse);
        // 获取键盘布局
        keyboardView = (KeyboardView) act.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(azKeyboard);
        keyboardView.setEnabled(true);
        // Key preview popups are turned off; in mode 0, presses are echoed in the preview TextView
        // instead.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(keyActionListener);
        // 键盘选择单选框响应
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.softBoard_Az:         // 字母键盘
                        switchKeyboard(false);
                        break;
                    case R.id.softBoard_Punct:      // 符号键盘
                        switchKeyboard(true);
                        break;
                    default:
                        break;
                }
            }
        });
        // 关闭键盘按钮点击响应
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * 切换键盘
     * @param isPunct true: 切换到符号键盘；false: 切换到字母键盘
     */
    public void switchKeyboard(boolean isPunct) {
        if(isPunct) {
            keyboardView.setKeyboard(punctKeyboard);
            // Checking the button also fires the group listener, which calls this method again
            // with the same value. That nested call stops because the group already holds the id.
            typeGroup.check(R.id.softBoard_Punct);
            keyboardMode = 1;
        }
        else {
            keyboardMode = 0;
            keyboardView.setKeyboard(azKeyboard);
            typeGroup.check(R.id.softBoard_Az);
        }
    }

    /**
     * 判断键盘是否显示的状态
     * @return true: 当前键盘显示
     */
    public boolean isKeyboardVisible() {
        // Only VISIBLE counts, so both INVISIBLE and GONE report false.
        return (keyboardView.getVisibility() == View.VISIBLE);
    }

    /**
     * 显示键盘
     */
    public void show() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hide() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            // INVISIBLE, unlike GONE, keeps the keyboard's space in the layout while it is hidden;
            // show accepts either state.
            keyboardView.setVisibility(View.INVISIBLE);
            titleLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 禁用系统自带的键盘
     */
    public void disableSystemKeyboard() {
        // 禁止弹出软键盘，光标依然正常显示。
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 系统版本大于4.0
        String method = null;
        // API 16 and up and API 14 to 15 use differently named EditText setters. Below 14, method
        // stays null and the field falls back to TYPE_NULL.
        if (Build.VERSION.SDK_INT >= 16) {
            // 4.1
            method = "setShowSoftInputOnFocus";
        }
        else if (Build.VERSION.SDK_INT >= 14) {
            // 4.0以上，4.1以下
            method = "setSoftInputShownOnFocus";
        }

        if (method == null) {
            // 禁用键盘
            inputEditText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                // getMethod finds only public methods. If the name is absent, the
                // NoSuchMethodException branch also falls back to TYPE_NULL, while the other
                // failures are only logged and leave the field unchanged.
                Method setShowSoftInputOnFocus = EditText.class.getMethod(method, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                // 光标可见，但键盘不显示
                setShowSoftInputOnFocus.invoke(inputEditText, false);
            } catch (NoSuchMethodException e) {
                inputEditText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}
