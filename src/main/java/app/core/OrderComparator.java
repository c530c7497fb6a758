package app.core;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeCountryNames;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

// Compares country names (kind 0) or report files (any other kind).
public final class OrderComparator implements Comparator {

    /**
     * kind decides which type both arguments are cast to. Passing the other type throws
     * ClassCastException.
     */
    public final int kind;

    @Override
    public final int compare(Object first, Object second) {


        switch (kind) {

            case 0: {

                InnovativeCountryNames firstName = (InnovativeCountryNames) first;
                InnovativeCountryNames secondName = (InnovativeCountryNames) second;
                // String.compareTo is case-sensitive, so uppercase names sort before lowercase
                // ones, and a null name throws.
                return firstName.getCountryName().compareTo(secondName.getCountryName());

            }

            default: {

                File firstFile = (File) first;
                File secondFile = (File) second;
                return CrashlyticsReportPersistence.a(firstFile, secondFile);

            }

        }

    }

    public OrderComparator(int kind) {
        this.kind = kind;
    }
}
