/*
 * Draws a numeric on-screen keyboard from an XML key layout and forwards key presses to one
 * registered listener. The constructors read the icon, its size and a mask colour from styled
 * attributes, load the layout and register the view as its own action listener. After the normal
 * drawing, onDraw paints the mask colour over keys with code -10 and -5, and adds a centred icon
 * on -5. onKey turns code -5 into a delete callback, ignores -10, and sends every other code as a
 * one-character string.
 */
package com.priderio.supports.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.priderio.travel.R;

import java.util.Arrays;
import java.util.List;

/**
 * 数字自定义键盘
 */
public class XNumberKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener{

    private final List<Character> digits = Arrays.asList('0', '1', '2', '3', '4', '5', '6', '7', '8', '9');

    private Drawable iconDrawable;
    private int maskColor;
    /**
     * Position of the delete-key icon. It is computed on the first draw and reused on every later
     * draw.
     */
    private Rect iconBounds;
    /**
     * A size of -1 (the default when the attribute is absent), or any value of zero or less,
     * counts as not set.
     */
    private int iconWidth;
    private int iconHeight;
    private KeyInputListener inputListener;

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs, 0);
    }
    public XNumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs, defStyleAttr);
    }

    private void initFromAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Attributes are read by index within the XNumberKeyboardView styleable: 0 icon drawable,
        // 1 icon width, 2 icon height, 3 mask colour (default 0, fully transparent).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XNumberKeyboardView, defStyle, 0);
        iconDrawable = a.getDrawable(0);
        maskColor = a.getColor(3, 0);
        iconWidth = a.getDimensionPixelOffset(1, -1);
        iconHeight = a.getDimensionPixelOffset(2, -1);
        a.recycle();
        // The keys come from the keyboard_number XML. Because this view is its own action
        // listener, every press reaches onKey below.
        setKeyboard(new Keyboard(context, R.xml.keyboard_number));
        setEnabled(true);
        setPreviewEnabled(false);
        setOnKeyboardActionListener(this);
    }


    /**
     * Only one listener is held; a new call replaces it, and null silences both callbacks.
     */
    public void setIOnKeyboardListener(KeyInputListener inputListener){
        this.inputListener = inputListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The superclass draws the keys first, so the fills below paint over those keys, labels
        // included.
        super.onDraw(canvas);
        for (Keyboard.Key key : getKeyboard().getKeys()) {
            if (key.codes[0] == -10) {
                fillKey(key, canvas, maskColor);
            } else if(key.codes[0] == -5){
                fillKey(key, canvas, maskColor);
                drawIcon(key, canvas);
            }
        }
    }
    /**
     * 设置键盘的指定区域的背景颜色
     * @param key     被处理的区域键
     * @param canvas  绘制元素的画布(为 onDraw 函数中原有的 Canvas 即可)
     * @param color   要填充的颜色(例如:Color.RED/#FF0000，或者 Color.CYAN/#00FFFF)
     */
    private void fillKey(Keyboard.Key key, Canvas canvas, int color){
        ColorDrawable colorDrawable = new ColorDrawable(color);
        // The fill covers the key's full rectangle in keyboard coordinates.
        colorDrawable.setBounds(key.x , key.y, key.x + key.width , key.y + key.height );
        colorDrawable.draw(canvas);
    }
    /**
     * 设置删除键的背景图片
     * */
    private void drawIcon(Keyboard.Key key, Canvas canvas){
        if (iconDrawable != null){
            // The size and position are worked out once, from the first delete key drawn.
            if (iconBounds == null || iconBounds.isEmpty()){
                int widthRaw = iconDrawable.getIntrinsicWidth();
                int heightRaw = iconDrawable.getIntrinsicHeight();
                int width, height;
                // With both sizes set they are used as given; with one set, the other is scaled to
                // keep the drawable's aspect ratio; with neither, the intrinsic size is used.
                if (iconWidth > 0 && iconHeight > 0){
                    width = iconWidth;
                    height = iconHeight;
                } else if (iconWidth > 0 && iconHeight <= 0) {
                    width = iconWidth;
                    // Example: a 48×32 intrinsic icon with width 24 and no height gives height
                    // 24*32/48 = 16, using integer division.
                    height = iconWidth * heightRaw / widthRaw;
                } else if (iconWidth <= 0 && iconHeight > 0) {// 高度优先
                    height = iconHeight;
                    width = iconHeight * widthRaw / heightRaw;
                } else {
                    width = widthRaw;
                    height = heightRaw;
                }
                // The icon is shrunk to fit the key while keeping its ratio; e.g. a key 20 wide
                // turns 24×16 into 20×13, since 20*32/48 truncates to 13.
                if (width > key.width){
                    width = key.width;
                    height = width * heightRaw / widthRaw;
                }
                // Height is checked after width, so an icon too large in both directions ends up
                // limited by whichever side is tighter.
                if (height > key.height){
                    height = key.height;
                    width = height * widthRaw / heightRaw;
                }
                // Centres the icon; e.g. key x 100, width 120 and icon width 24 give left = 100 +
                // 48 = 148.
                int left = key.x + (key.width - width) / 2;
                int top = key.y + (key.height - height) / 2;
                iconBounds = new Rect(left, top, left + width, top + height);
            }
            if (iconBounds != null && !iconBounds.isEmpty()){
                iconDrawable.setBounds(iconBounds.left, iconBounds.top, iconBounds.right, iconBounds.bottom);
                iconDrawable.draw(canvas);
            }
        }
    }


    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == -5) {//回退删除字符
            if(inputListener!=null)
            inputListener.onDelete();
        }else if (primaryCode != -10) {//处理普通字符
            if (inputListener!=null)
            inputListener.onCharInput(Character.toString((char)primaryCode));
        }
    }
    @Override
    public void onPress(int primaryCode) {

    }
    @Override
    public void onRelease(int primaryCode) {

    }
    @Override
    public void onText(CharSequence text) {

    }
    @Override
    public void swipeLeft() {

    }
    @Override
    public void swipeRight() {

    }
    @Override
    public void swipeDown() {

    }
    @Override
    public void swipeUp() {

    }


    /**
     * Receives the keyboard's output: one call per delete press and one per character key.
     */
    public interface KeyInputListener{

        /**回退删除字符回调*/
        void onDelete();

        /**处理普通字符,回调*/
        void onCharInput(String characterStr);
    }
}
