/*
 * Blocks typed or pasted text that contains surrogate, non-spacing mark or other-symbol
 * characters.
 */
package com.belbevo.asiaschool.fragments;

import android.text.InputFilter;
import android.text.Spanned;

// Rejects input containing emoji-like characters (surrogates, combining marks, symbols)
final class ComplaintCreateFragmentEmojiFilterClosure implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int x = start; x < end; x++) {
            int type = Character.getType(source.charAt(x));
            if (type == Character.SURROGATE ||
                        type == Character.NON_SPACING_MARK ||
                        type == Character.OTHER_SYMBOL) {
                // An empty string discards the whole inserted range, so a paste with one such
                // character drops entirely.
                return "";
            }
        }
        // null keeps the input unchanged.
        return null;
    }
}
