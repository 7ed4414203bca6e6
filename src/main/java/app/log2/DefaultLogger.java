/*
 * Implements the logger overloads by filling in defaults and funnelling every call into the
 * inherited log(index, level, scopes, throwable, format, args). An omitted index becomes 0, and
 * omitted scopes and throwable become null. Each method family passes a fixed level number:
 * verbose 0, debug 1, info 2, warn 3, error 4, ast 5. global hands out whatever the static
 * provider returns for no arguments.
 */
package app.log2;

import java.util.List;

public class DefaultLogger extends BaseLogger {
    /**
     * Created once when the class loads; global casts whatever get returns to Logger.
     */
    public static final LoggerProvider provider = new LoggerProvider(1);

    public static Logger global() {
        Object[] args = new Object[0];
        return (Logger) provider.get(args);
    }

    @Override
    public void ast(String format, Throwable te, Object... args) {
        // ast has no index or scope overloads, so it always logs at index 0 with null scopes.
        log(0, 5, null, te, format, args);
    }

    @Override
    public void debug(int index, String format, Object... args) {
        debug(index, (List)null, format, args);
    }

    @Override
    public void error(int index, String format, Throwable te, Object... args) {
        error(index, (List)null, format, te, args);
    }

    @Override
    public void info(int index, String format, Object... args) {
        info(index, (List)null, format, args);
    }

    @Override
    public void verbose(int index, String format, Object... args) {
        verbose(index, (List)null, format, args);
    }

    @Override
    public void warn(int index, String format, Object... args) {
        warn(index, (List)null, format, args);
    }

    @Override
    public void debug(int index, List<String> scopes, String format, Object... args) {
        log(index, 1, scopes, (Throwable)null, format, args);
    }

    @Override
    public void error(int index, String format, Object... args) {
        // The chain runs through error(index, null, format, args), then error(index, scopes,
        // format, null, args), then log with level 4.
        error(index, (List)null, format, args);
    }

    @Override
    public void info(int index, List<String> scopes, String format, Object... args) {
        log(index, 2, scopes, (Throwable)null, format, args);
    }

    @Override
    public void verbose(int index, List<String> scopes, String format, Object... args) {
        log(index, 0, scopes, (Throwable)null, format, args);
    }

    @Override
    public void warn(int index, List<String> scopes, String format, Object... args) {
        log(index, 3, scopes, (Throwable)null, format, args);
    }

    @Override
    public void debug(String format, Object... args) {
        debug((List)null, format, args);
    }

    @Override
    public void error(int index, List<String> scope, String format, Throwable te, Object... args) {
        log(index, 4, scope, te, format, args);
    }

    @Override
    public void info(String format, Object... args) {
        info((List)null, format, args);
    }

    @Override
    public void verbose(String format, Object... args) {
        verbose((List)null, format, args);
    }

    @Override
    public void warn(String format, Object... args) {
        warn((List)null, format, args);
    }

    @Override
    public void debug(List<String> scopes, String format, Object... args) {
        // Overloads that take scopes but no index supply 0; the overloads that take an index reach
        // log directly.
        debug(0, scopes, format, args);
    }

    @Override
    public void error(int index, List<String> scopes, String format, Object... args) {
        error(index, scopes, format, (Throwable)null, args);
    }

    @Override
    public void info(List<String> scoped, String format, Object... args) {
        info(0, scoped, format, args);
    }

    @Override
    public void verbose(List<String> scopes, String format, Object... args) {
        verbose(0, scopes, format, args);
    }

    @Override
    public void warn(List<String> scopes, String format, Object... args) {
        warn(0, scopes, format, args);
    }

    @Override
    public void error(String format, Throwable te, Object... args) {
        error((List)null, format, te, args);
    }

    @Override
    public void error(String format, Object... args) {
        // This call goes through four overloads, adding a null throwable, then null scopes, then
        // index 0, before log receives level 4.
        error(format, (Throwable)null, args);
    }

    @Override
    public void error(List<String> scopes, String format, Throwable te, Object... args) {
        error(0, scopes, format, te, args);
    }

    @Override
    public void error(List<String> scopes, String format, Object... args) {
        error(scopes, format, (Throwable)null, args);
    }
}
