/*
 * Holds a KeyedMap from MultiClassKey to LoadPath, one AtomicReference slot for a key, and a
 * shared placeholder LoadPath over Object types. That placeholder has a single DecodePath with no
 * decoders and a UnitTranscoder.
 */
package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import collection.KeyedMap;
import keys.MultiClassKey;
import load.DecodePath;
import load.LoadPath;
import transcode.UnitTranscoder;

public final class ComponentRegistry {

    public static final LoadPath<?, ?, ?> DEFAULT_COMPONENT = new LoadPath<>(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new UnitTranscoder(), null)),
            null);

    public final KeyedMap<MultiClassKey, LoadPath<?, ?, ?>> registry = new KeyedMap<>();
    public final AtomicReference<MultiClassKey> currentKey = new AtomicReference<>();

}
