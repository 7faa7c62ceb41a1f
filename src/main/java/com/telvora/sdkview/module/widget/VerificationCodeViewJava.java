/*
 * Builds a horizontal row of six single-character numeric EditText boxes in the constructor, and
 * gives each box a text watcher and a key listener that move focus to its neighbours. All boxes
 * share the codeViews list. The watcher for box i can therefore focus box i+1, and the key
 * listener can clear and focus box i-1. After any box gains a character, checkComplete walks the
 * list in order. Only when every box holds text does it join them and hand the code to each
 * registered listener.
 */
package com.telvora.sdkview.module.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * SMS code entry: a row of single-digit boxes. Typing a digit moves to the next box, delete on an
 * empty box moves back, and filling the last box reports the whole code.
 */
public class VerificationCodeViewJava extends LinearLayout {

    /**
     * Sets how many boxes the constructor creates and where forward focus stops: the last index,
     * 5, has no next box.
     */
    private static final int CODE_LENGTH = 6;

    public interface OnSmsInputCompleteListener {
        void onSmsInputCompleted(String code);
    }

    /**
     * Holds the boxes in on-screen order, with index 0 leftmost. The watchers and key listeners
     * look up neighbours by index here, so this list must hold every box before text arrives. The
     * constructor fills it completely before returning.
     */
    private final List<EditText> codeViews = new ArrayList<>();
    /**
     * Every listener is called, in the order added, each time the row is found complete. Adding
     * the same listener twice calls it twice.
     */
    private final List<OnSmsInputCompleteListener> listeners = new ArrayList<>();

    public VerificationCodeViewJava(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int index = 0; index < CODE_LENGTH; index++) {
            codeViews.add(createCodeView(index));
        }
    }

    /**
     * A listener added after the row is already full hears nothing until some box changes again.
     */
    public void AddSmsInputCompleteListener(OnSmsInputCompleteListener listener) {
        listeners.add(listener);
    }

    private EditText createCodeView(final int index) {
        final EditText codeView = new EditText(getContext());
        codeView.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps each box at one character. The focus logic and checkComplete both rely on one digit
        // per box.
        codeView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        codeView.setGravity(Gravity.CENTER);
        codeView.setSingleLine(true);
        // Zero width with weight 1 splits the row's width evenly among the six boxes.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(codeView, params);

        codeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing a box, including the setText("") in the key listener, also fires this
                // watcher. Returning here keeps an emptied box from pushing focus forward or
                // re-running the check.
                if (s.length() == 0) {
                    return;
                }
                // The last box keeps focus. Otherwise, a digit typed in box 2 hands focus to box
                // 3.
                if (index < CODE_LENGTH - 1) {
                    codeViews.get(index + 1).requestFocus();
                }
                checkComplete();
            }
        });
        codeView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a delete press on an already empty box, and never on box 0, steps back. On
                // a box that still holds a digit, the delete falls through to the EditText, which
                // removes that digit.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && codeView.getText().length() == 0 && index > 0) {
                    EditText previous = codeViews.get(index - 1);
                    // Clearing the previous box means one delete on an empty box erases the digit
                    // before it. For example, pressing delete at empty box 3 clears box 2 and
                    // moves focus there.
                    previous.setText("");
                    previous.requestFocus();
                    // Consuming the event stops the EditText from also handling this delete.
                    return true;
                }
                return false;
            }
        });
        return codeView;
    }

    private void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (EditText codeView : codeViews) {
            // Any empty box ends the check with no listener called. For example, boxes 0–4 filled
            // with 5 empty reports nothing.
            if (codeView.getText().length() == 0) {
                return;
            }
            code.append(codeView.getText());
        }
        for (OnSmsInputCompleteListener listener : listeners) {
            listener.onSmsInputCompleted(code.toString());
        }
    }
}
