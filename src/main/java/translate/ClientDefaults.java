/*
 * Holds one int constant used as a fixed identifier value.
 */
package translate;

public final class ClientDefaults {
    public static final int rapid_response_client_defaults = 2132082713;
}
