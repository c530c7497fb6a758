/*
 * Sends all logging to Timber. Every message method logs at error level except logDebug, which
 * logs at debug level. Tag methods set Timber's one-shot tag, which applies only to the next log
 * call on the same thread, so a tag must come right before its message. All static fields share
 * one EventLogger except Companion, a separate instance whose code is identical.
 */
package app.core;

import timber.log.Timber;

/**
 * The app's logging facade over Timber. A tag names the analytics event that AnalyticsLogger
 * sends for the message logged after it; the message is logged at error level.
 */
public final class AppLogger {
    public static class Logger {
        public void tag(String tag) {
            Timber.Forest.tag(tag);
        }

        public void setTag(String tag) {
            tag(tag);
        }

        /**
         * Only sets the tag; nothing is written until a later log call, which then carries it.
         */
        public void logEvent(String tag) {
            tag(tag);
        }

        /**
         * message is treated as a format string when args are given.
         */
        public void log(String message, Object... args) {
            Timber.Forest.e(message, args);
        }

        public void logMessage(String message) {
            log(message);
        }

        public void e(String message) {
            log(message);
        }

        public void logError(Throwable error) {
            Timber.Forest.e(error);
        }

        /**
         * Tags immediately before logging, so the one-shot tag lands on this message and not on a
         * later one.
         */
        public void logTagged(String tag, String message) {
            tag(tag);
            log(message);
        }

        public void error(String tag, String message) {
            logTagged(tag, message);
        }
    }

    public static class EventLogger extends Logger {
    }

    public static final class Companion extends EventLogger {
    }

    /**
     * The shared instance; eventLogger, instance and DEFAULT all refer to this same object.
     */
    public static final EventLogger logger = new EventLogger();
    public static final EventLogger eventLogger = logger;
    public static final EventLogger instance = logger;
    public static final Logger DEFAULT = logger;
    /**
     * A separate object from logger, but none of these classes hold state, so it behaves the same.
     */
    public static final Companion Companion = new Companion();

    public static void tag(String tag) {
        logger.tag(tag);
    }

    public static void logEvent(String tag) {
        logger.logEvent(tag);
    }

    public static void firebaseEventLog(String tag) {
        logger.logEvent(tag);
    }

    public static void log(String message) {
        logger.log(message);
    }

    public static void e(String message) {
        logger.log(message);
    }

    public static void writeLogMessage(String message) {
        logger.log(message);
    }

    public static void logDebug(String message) {
        Timber.Forest.d(message);
    }

    private AppLogger() {
    }
}
