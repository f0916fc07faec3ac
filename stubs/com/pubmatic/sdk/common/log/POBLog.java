// Stand-in for PubMatic OpenWrap's com.pubmatic.sdk.common.log.POBLog (not served by any
// registry). Only the members the app calls: messages at or above the set level go to
// android.util.Log and to an installed POBLogging.
package com.pubmatic.sdk.common.log;

import android.util.Log;

import com.pubmatic.sdk.common.a_2;

public final class POBLog {
    private static a_2 logLevel = a_2.Warn;
    private static POBLogging logger;

    private POBLog() {
    }

    public interface POBLogging {
        void log(POBLogMessage message);
    }

    public static final class POBLogMessage {
        public final a_2 level;
        public final String tag;
        public final String message;

        POBLogMessage(a_2 level, String tag, String message) {
            this.level = level;
            this.tag = tag;
            this.message = message;
        }
    }

    public static void setLogLevel(a_2 level) {
        logLevel = level;
    }

    public static void setLogger(POBLogging logging) {
        logger = logging;
    }

    public static void verbose(String tag, String format, Object... args) {
        log(a_2.Verbose, tag, format, args);
    }

    public static void debug(String tag, String format, Object... args) {
        log(a_2.Debug, tag, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        log(a_2.Info, tag, format, args);
    }

    public static void warn(String tag, String format, Object... args) {
        log(a_2.Warn, tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        log(a_2.Error, tag, format, args);
    }

    private static void log(a_2 level, String tag, String format, Object... args) {
        if (logLevel == a_2.Off || level.ordinal() < logLevel.ordinal()) {
            return;
        }
        String message = args == null || args.length == 0 ? format : String.format(format, args);
        Log.println(priority(level), "PMSDK-" + tag, message);
        if (logger != null) {
            logger.log(new POBLogMessage(level, tag, message));
        }
    }

    private static int priority(a_2 level) {
        switch (level) {
            case Verbose:
                return Log.VERBOSE;
            case Debug:
                return Log.DEBUG;
            case Info:
                return Log.INFO;
            case Warn:
                return Log.WARN;
            default:
                return Log.ERROR;
        }
    }
}
