/*
 * Builds a keyboard whose keys are all TouchOffsetKey and keeps the key whose first code is 10
 * (line feed) in enterKey. When several keys match, the last one parsed wins.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

public final class CustomKeyboard extends Keyboard {


    public TouchOffsetKey enterKey;

    public CustomKeyboard( Context context,  int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    @Override
    public final Key createKeyFromXml( Resources res,  Row parent,  int x,  int y, XmlResourceParser parser) {
        TouchOffsetKey key = new TouchOffsetKey(res, parent, x, y, parser);
        if (key.codes[0] == 10) {
            enterKey = key;
        }

        return key;
    }

    public  static final class TouchOffsetKey extends Key {


        public TouchOffsetKey( Resources res,  Row parent,  int x,  int y, XmlResourceParser parser) {

            super(res, parent, x, y, parser);
        }

        // Keys with code -3 check the touch 10 pixels higher.
        @Override
        public final boolean isInside( int x,  int y) {
            // The tested point moves up, so the hit area moves down: a touch 5 px below the key's
            // bottom counts, and one 5 px below its top does not.
            return super.isInside(x, this.codes[0] == -3 ? y - 10 : y);
        }
    }
}
