package app.conversation.listeners;

import android.util.Log;
import android.widget.Toast;

import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeErrorFromApipu;
import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeMeaning;
import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeMyDictionary;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeDictionaryActivity;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Handles the dictionary lookup reply. On success it shows the first entry; on failure it toasts
 * the server's error message.
 */
public final class DictionaryResponseCallback implements yc.d_2 {

    public final InnovativeDictionaryActivity activity;

    public DictionaryResponseCallback(InnovativeDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(yc.b_2 call, yc.a0_2 response) {
        try {
            boolean success = response.a();
            InnovativeDictionaryActivity innovativeDictionaryActivity = this.activity;
            if (success) {
                List dictionaries = (List) response.b;
                // A null body returns here without changing any view.
                if (dictionaries == null) {
                    return;
                }

                // Only the first entry of the returned list is used.
                InnovativeMyDictionary dictionary = (InnovativeMyDictionary) dictionaries.get(0);
                String word = dictionary != null ? dictionary.getWord() : null;
                InnovativeMyDictionary dictionary2 = (InnovativeMyDictionary) dictionaries.get(0);
                if (dictionary2 != null) {
                    dictionary2.getPhonetic();
                }
                InnovativeMyDictionary dictionary3 = (InnovativeMyDictionary) dictionaries.get(0);
                if (dictionary3 != null) {
                    dictionary3.getOrigin();
                }
                InnovativeMyDictionary dictionary4 = (InnovativeMyDictionary) dictionaries.get(0);
                List<InnovativeMeaning> meanings = dictionary4 != null ? dictionary4.getMeanings() : null;
                // Binding errors are printed and swallowed, so they do not escape the response
                // callback.
                try {
                    // Word and meanings are bound independently. Without a word, the result panel
                    // stays as it was, but meanings can still be bound.
                    if (word != null) {
                        innovativeDictionaryActivity.getBinding().wordView.setText(word);
                        innovativeDictionaryActivity.currentWord = word;
                        innovativeDictionaryActivity.getBinding().resultContainer.setVisibility(0);
                        innovativeDictionaryActivity.getBinding().progressView.setVisibility(8);
                    }
                    if (meanings != null) {
                        InnovativeDictionaryActivity.bindMeanings(innovativeDictionaryActivity, meanings);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pb.f0_2 errorBody = response.c;
                wa.j_2.c(errorBody);
                String text;
                // Read the error body as a string, honouring its declared charset
                try (bc.g_2 source = errorBody.e()) {
                    pb.u_2 contentType = errorBody.b();
                    // UTF-8 also applies when there is no content type or it declares no charset.
                    // try-with-resources closes the source even if reading fails.
                    Charset charset = StandardCharsets.UTF_8;
                    if (contentType != null) {
                        try {
                            String charsetName = contentType.c;
                            if (charsetName != null) {
                                charset = Charset.forName(charsetName);
                            }
                        } catch (IllegalArgumentException ignored) {
                            // Unknown charset: fall back to UTF-8.
                        }
                    }
                    text = source.d1(qb.d_2.a(source, charset));
                }

                // Parse the error body into an error object with Gson
                s9.h_2 gson = new s9.h_2();
                Object parsed = null;
                if (text != null) {
                    aa.a_2 reader = new aa.a_2(new StringReader(text));
                    boolean isEmpty = true;
                    reader.n = true;
                    try {
                        // If this first reader.O() call hits end of input, isEmpty is still true
                        // and parsed stays null. An EOFException after that point is rethrown as
                        // s9.r_2.
                        reader.O();
                        isEmpty = false;
                        parsed = gson.b(new z9.a_2<>(InnovativeErrorFromApipu.class)).a(reader);
                    } catch (EOFException e) {
                        if (!isEmpty) {
                            throw new s9.r_2(e);
                        }
                    } catch (IllegalStateException e) {
                        throw new s9.r_2(e);
                    } catch (IOException e) {
                        throw new s9.r_2(e);
                    } catch (AssertionError e) {
                        throw new AssertionError("AssertionError (GSON 2.10.1): " + e.getMessage(), e);
                    } finally {
                        // Reset in finally so the flag is cleared whether parsing succeeds or
                        // throws.
                        reader.n = false;
                    }
                    // The trailing-content check runs only when a value was parsed, so an empty
                    // body skips it.
                    if (parsed != null) {
                        try {
                            if (reader.O() != 10) {
                                throw new s9.r_2("JSON document was not fully consumed.");
                            }
                        } catch (aa.d_2 e) {
                            throw new s9.r_2(e);
                        } catch (IOException e) {
                            throw new s9.m_2(e);
                        }
                    }
                }

                // Wrap primitive types before casting, as Gson does
                Class errorType = InnovativeErrorFromApipu.class;
                // errorType is InnovativeErrorFromApipu here, so no branch matches and the cast
                // uses that class unchanged.
                if (errorType == int.class) {
                    errorType = Integer.class;
                } else if (errorType == float.class) {
                    errorType = Float.class;
                } else if (errorType == byte.class) {
                    errorType = Byte.class;
                } else if (errorType == double.class) {
                    errorType = Double.class;
                } else if (errorType == long.class) {
                    errorType = Long.class;
                } else if (errorType == char.class) {
                    errorType = Character.class;
                } else if (errorType == boolean.class) {
                    errorType = Boolean.class;
                } else if (errorType == short.class) {
                    errorType = Short.class;
                } else if (errorType == void.class) {
                    errorType = Void.class;
                }
                String message = ((InnovativeErrorFromApipu) errorType.cast(parsed)).getMessage();
                // The progress view is hidden only after the message has been read from the parsed
                // error.
                innovativeDictionaryActivity.getBinding().progressView.setVisibility(8);
                Toast.makeText(innovativeDictionaryActivity, message, 0).show();
            }
        } catch (Throwable thrown) {
            // Any throwable, including checked IOException from reading the body, leaves unchanged
            // and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * On a transport failure the error is always logged. The progress view is hidden and a toast
     * shown only when a localized message exists.
     */
    @Override
    public final void b(yc.b_2 call, Throwable t) {
        Log.e("dasd", String.valueOf(t.getLocalizedMessage()));
        String localizedMessage = t.getLocalizedMessage();
        if (localizedMessage != null) {
            InnovativeDictionaryActivity innovativeDictionaryActivity = this.activity;
            innovativeDictionaryActivity.getBinding().progressView.setVisibility(8);
            Toast.makeText(innovativeDictionaryActivity, localizedMessage, 0).show();
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site. The cast is erased, so the original
        // throwable is thrown as it is.
        throw (T) thrown;
    }
}
