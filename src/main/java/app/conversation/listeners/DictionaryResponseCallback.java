/*
 * Handles the reply to a dictionary lookup made with Retrofit and updates
 * InnovativeDictionaryActivity. On a successful reply, the first entry's word, phonetic text and
 * meanings are bound to the screen. On an error reply, the error body is read as text and parsed
 * with Gson into InnovativeErrorFromApipu; its message, or else the HTTP status text, is shown in
 * a toast. On a network failure the localized message is toasted. The progress view is hidden on
 * every path except a failure with a null message or an exception thrown out of onResponse.
 */
package app.conversation.listeners;

import kotlin.jvm.internal.Intrinsics;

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

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.BufferedSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DictionaryResponseCallback implements Callback<List<InnovativeMyDictionary>> {

    public final InnovativeDictionaryActivity activity;

    public DictionaryResponseCallback(InnovativeDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<List<InnovativeMyDictionary>> call, Response<List<InnovativeMyDictionary>> response) {
        try {
            boolean success = response.isSuccessful();
            InnovativeDictionaryActivity innovativeDictionaryActivity = this.activity;
            if (success) {
                List dictionaries = (List) response.body();
                // A null or empty body only hides the progress view.
                if (dictionaries == null || dictionaries.isEmpty()) {
                    innovativeDictionaryActivity.getBinding().progressView.setVisibility(8);
                    return;
                }

                // Only the first entry is read; later entries are ignored. Each field is fetched
                // by indexing again, and a null first entry skips every field, so only the
                // progress view is hidden.
                InnovativeMyDictionary dictionary = (InnovativeMyDictionary) dictionaries.get(0);
                String word = dictionary != null ? dictionary.getWord() : null;
                InnovativeMyDictionary dictionary2 = (InnovativeMyDictionary) dictionaries.get(0);
                if (dictionary2 != null) {
                    dictionary2.getPhonetic();
                    innovativeDictionaryActivity.getBinding().phoneticView.setText(dictionary2.getPhonetic());
                }
                InnovativeMyDictionary dictionary3 = (InnovativeMyDictionary) dictionaries.get(0);
                if (dictionary3 != null) {
                    dictionary3.getOrigin();
                }
                InnovativeMyDictionary dictionary4 = (InnovativeMyDictionary) dictionaries.get(0);
                List<InnovativeMeaning> meanings = dictionary4 != null ? dictionary4.getMeanings() : null;
                // Exceptions while binding are printed and swallowed. If bindMeanings throws, the
                // word and result container set just before stay shown.
                try {
                    innovativeDictionaryActivity.getBinding().progressView.setVisibility(8);
                    // A null word leaves wordView, currentWord and the result container's
                    // visibility unchanged, but meanings are still bound if present.
                    if (word != null) {
                        innovativeDictionaryActivity.getBinding().wordView.setText(word);
                        innovativeDictionaryActivity.currentWord = word;
                        innovativeDictionaryActivity.getBinding().resultContainer.setVisibility(0);
                    }
                    if (meanings != null) {
                        InnovativeDictionaryActivity.bindMeanings(innovativeDictionaryActivity, meanings);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ResponseBody errorBody = response.errorBody();
                // A null error body throws here, and that exception leaves the method through the
                // outer catch.
                Intrinsics.checkNotNull(errorBody);
                String text;
                // Read the error body as a string, honouring its declared charset
                try (BufferedSource source = errorBody.source()) {
                    MediaType contentType = errorBody.contentType();
                    Charset charset = StandardCharsets.UTF_8;
                    if (contentType != null) {
                        try {
                            Charset declared = contentType.charset();
                            if (declared != null) {
                                charset = declared;
                            }
                        } catch (IllegalArgumentException ignored) {
                            // Unknown charset: fall back to UTF-8.
                        }
                    }
                    // bomAwareCharset lets a byte-order mark at the start of the body override the
                    // declared or default charset.
                    text = source.readString(Util.bomAwareCharset(source, charset));
                }

                // Parse the error body into an error object with Gson
                Gson gson = new Gson();
                Object parsed = null;
                if (text != null) {
                    try {
                        JsonReader reader = new JsonReader(new StringReader(text));
                        boolean isEmpty = true;
                        // Lenient mode applies only while the first value is read. The finally
                        // block turns it off, so the trailing-content check below runs strictly.
                        reader.setLenient(true);
                        try {
                            // If this first reader.peek() call hits end of input, isEmpty is still true
                            // and parsed stays null. An EOFException after that point is rethrown as
                            // JsonSyntaxException.
                            reader.peek();
                            isEmpty = false;
                            // A value that does not fit the error type throws.
                            // IllegalStateException and IOException are wrapped as
                            // JsonSyntaxException and end in the outer JsonParseException catch.
                            parsed = gson.getAdapter(TypeToken.get(InnovativeErrorFromApipu.class)).read(reader);
                        } catch (EOFException e) {
                            if (!isEmpty) {
                                throw new JsonSyntaxException(e);
                            }
                        } catch (IllegalStateException e) {
                            throw new JsonSyntaxException(e);
                        } catch (IOException e) {
                            throw new JsonSyntaxException(e);
                        } catch (AssertionError e) {
                            // The rewrapped AssertionError is not a JsonParseException, so it
                            // escapes to the method's outer catch and is rethrown.
                            throw new AssertionError("AssertionError (GSON 2.10.1): " + e.getMessage(), e);
                        } finally {
                            reader.setLenient(false);
                        }
                        // Example: an object followed by more text parses, then the strict peek
                        // finds the extra input and throws. The catch below turns that into parsed
                        // = null, so the HTTP status text is shown instead of the object's
                        // message.
                        if (parsed != null) {
                            try {
                                if (reader.peek() != JsonToken.END_DOCUMENT) {
                                    throw new JsonSyntaxException("JSON document was not fully consumed.");
                                }
                            } catch (MalformedJsonException e) {
                                throw new JsonSyntaxException(e);
                            } catch (IOException e) {
                                // JsonIOException is also a JsonParseException, so it ends in the
                                // catch below as well.
                                throw new JsonIOException(e);
                            }
                        }
                    } catch (JsonParseException e) {
                        // Not the service's JSON error, such as a gateway's page: the status text
                        // is shown instead.
                        parsed = null;
                    }
                }

                // Wrap primitive types before casting, as Gson does
                Class errorType = InnovativeErrorFromApipu.class;
                // InnovativeErrorFromApipu is a class, not a primitive, so every test fails and
                // the cast below uses that class.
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
                // An empty or unparsable error body has no message; the HTTP status text is shown
                // instead.
                String message = parsed != null ? ((InnovativeErrorFromApipu) errorType.cast(parsed)).getMessage() : response.message();
                innovativeDictionaryActivity.getBinding().progressView.setVisibility(8);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(innovativeDictionaryActivity, message, 0).show();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onFailure(Call<List<InnovativeMyDictionary>> call, Throwable t) {
        // String.valueOf keeps the log call from receiving null. When the message is null, nothing
        // on screen changes and the progress view stays visible.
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
        // The unchecked cast is erased at runtime, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
