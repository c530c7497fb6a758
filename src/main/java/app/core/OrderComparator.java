/*
 * Orders objects by a mode fixed in the constructor. The only mode handled, 0, sorts country
 * entries by name with String.compareTo, which is case-sensitive, so "india" sorts after "Zambia".
 */
package app.core;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeCountryNames;

import java.util.Comparator;

// Compares country names (kind 0).
public final class OrderComparator implements Comparator {

    /**
     * kind 0 casts both arguments to InnovativeCountryNames. Passing another type throws
     * ClassCastException.
     */
    public final int kind;

    @Override
    public final int compare(Object first, Object second) {


        switch (kind) {

            case 0: {

                InnovativeCountryNames firstName = (InnovativeCountryNames) first;
                InnovativeCountryNames secondName = (InnovativeCountryNames) second;
                return firstName.getCountryName().compareTo(secondName.getCountryName());

            }

            default: {

                // Any other kind fails only when a comparison runs, not at construction.
                throw new IllegalArgumentException("kind " + kind);

            }

        }

    }

    public OrderComparator(int kind) {
        this.kind = kind;
    }
}
