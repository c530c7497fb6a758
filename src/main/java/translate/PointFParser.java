/*
 * One class serves three roles. As a component factory it builds an o2_2 from the container's
 * c2_2, as a settings supplier it returns ca_2.n.zza().zzk(), and as a parser it reads PointF
 * values. readPointF reads token 7 directly as an x, y pair, hands tokens 1 and 3 to
 * JsonPoints.read, and throws IllegalArgumentException for any other token.
 */
package translate;

import android.graphics.PointF;

import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.c2_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.o2_2;
import com.google.android.gms.internal.measurement.ca_2;

import components.ComponentContainer;
import components.ComponentFactory;
import components.DependencyContainer;

import flags.FlagList;
import flags.ValueSupplier;

import java.util.List;

import json.JsonReadException;
import json.JsonReader;

import parser.JsonPoints;
import parser.ValueParser;

public final class PointFParser implements ComponentFactory, ValueSupplier, ValueParser {
    public static final PointFParser INSTANCE_A = new PointFParser();
    public static final PointFParser INSTANCE_B = new PointFParser();
    public static final PointFParser INSTANCE_C = new PointFParser();

    @Override
    public Object getComponentSettings() {
        List entries = FlagList.entries;
        return ca_2.n.zza().zzk();
    }

    @Override
    public Object create(ComponentContainer container) {
        return new o2_2(((DependencyContainer) container).get(c2_2.class));
    }

    @Override
    public Object readPointF(JsonReader reader, float scale) throws JsonReadException {
        int token = reader.peek();
        if (token != 1 && token != 3) {
            if (token == 7) {
                // Reads x then y, scales both, and skips values until hasNext is false. For
                // example, [2, 3, 9] with scale 0.5 gives (1.0, 1.5) and drops the 9.
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                PointF point = new PointF(x * scale, y * scale);
                while (reader.hasNext())
                    reader.skipValue();
                return point;
            }
            // The message describes the token through androidx.activity.e_2.k.
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " + androidx.activity.e_2.k(token));
        }
        return JsonPoints.read(reader, scale);
    }
}
