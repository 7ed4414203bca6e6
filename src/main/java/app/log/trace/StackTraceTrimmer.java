/*
 * Shortens a throwable's stack to a few informative frames and renders them as text.
 * formatThrowable reads the root cause's stack and keeps its top frames within depth and frame
 * budgets. It may then look further down for frames whose class starts with an app package prefix,
 * and hands the result to the shared ThrowableFormatter. getPrefixes builds the prefixes lazily
 * from collectPackages plus any packages set through setPackages, and caches them until
 * setPackages replaces them.
 */
package app.log.trace;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.bytedance.rpc.r_2;
import com.bytedance.sdk.djx.proguard3.c.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public final class StackTraceTrimmer {
    /**
     * Shared by all instances, both to filter frames and to render the final text.
     */
    public static final ThrowableFormatter formatter = new ThrowableFormatter();
    public final boolean withLineNumbers;
    public final boolean includeCallers;
    public final boolean collapseCaller;
    public final boolean includeActivityParents;
    public final int maxFrames;
    public final int maxDepth;
    public final int maxPackageFrames;
    public static StackTraceTrimmer instance = null;
    public String[] extraPackages;
    /**
     * Built lazily by getPrefixes; null means it is rebuilt on the next use, which setPackages
     * forces.
     */
    public TreeSet<String> prefixCache;

    public StackTraceTrimmer(int maxFrames, int maxDepth, int maxPackageFrames, String... prefixes) {
        this.prefixCache = null;
        this.extraPackages = null;
        this.withLineNumbers = true;
        this.includeCallers = true;
        this.collapseCaller = true;
        this.includeActivityParents = true;
        this.maxFrames = maxFrames;
        this.maxDepth = maxDepth;
        this.maxPackageFrames = maxPackageFrames;
        // A null or empty list leaves extraPackages null, so only the collected packages are used.
        if(prefixes != null && prefixes.length > 0) {
            this.setPackages(prefixes);
        }

    }

    public String formatThrowable(String threadName, Throwable throwable) {
        // Frames come from the innermost cause, but the formatter's header uses the throwable as
        // passed, so a wrapped exception shows its own toString above its cause's frames.
        Throwable root = rootCause(throwable);
        String res = null;
        if(root != null) {
            StackTraceElement[] stack = root.getStackTrace();
            List list = Collections.emptyList();
            if(stack != null && stack.length > 0) {
                int length = stack.length;
                int[] ints = new int[3];
                // Budgets narrow in turn: depth, then frames within depth, then app frames within
                // frames. With the shared instance (6, 18, 3), a 40-frame stack gives 18, 6, 3 and
                // a 4-frame stack gives 4, 4, 3. A non-positive maxFrames means 5, and a negative
                // maxPackageFrames means 1.
                if(this.maxDepth <= 0) {
                    ints[0] = length;
                } else {
                    ints[0] = Math.min(this.maxDepth, length);
                }

                if(this.maxFrames <= 0) {
                    ints[1] = Math.min(ints[0], 5);
                } else {
                    ints[1] = Math.min(ints[0], this.maxFrames);
                }

                if(this.maxPackageFrames < 0) {
                    ints[2] = Math.min(ints[1], 1);
                } else {
                    ints[2] = Math.min(ints[1], this.maxPackageFrames);
                }

                int depthMax = ints[0];
                int maxFrame = ints[1];
                int maxPackageFrame = ints[2];
                ArrayList<StackTraceElement> frames = new ArrayList(maxFrame + 1);
                boolean found = false;

                int pos;
                for(pos = 0; pos < length; ++pos) {
                    StackTraceElement element = stack[pos];
                    String className = element.getClassName();
                    String methodName = element.getMethodName();
                    // The top frame is kept even when includeFrame would drop it. Each kept frame
                    // spends one unit of the frame and depth budgets; a frame matching a prefix
                    // also spends one app-frame unit while any remain.
                    if(d_2.b(className) && d_2.b(methodName) && (pos == 0 || formatter.includeFrame(className, methodName))) {
                        --maxFrame;
                        --depthMax;
                        frames.add(element);
                        if(maxPackageFrame > 0) {
                            Iterator prefixes = this.getPrefixes().iterator();

                            while(prefixes.hasNext()) {
                                String prefix = (String)prefixes.next();
                                if(className.startsWith(prefix)) {
                                    --maxPackageFrame;
                                }
                            }
                        }

                        // Stops once both the frame and app budgets are spent or the depth runs
                        // out. pos then indexes the last kept frame, whereas a full pass leaves
                        // pos equal to length.
                        if((maxPackageFrame <= 0 && maxFrame <= 0) || depthMax <= 0) {
                            break;
                        }
                    }
                }

                // Look further down the stack for frames from the app's own packages
                if(this.includeCallers && maxPackageFrame > 0 && pos < length - 1) {
                    ArrayList callers = new ArrayList(length - pos);

                    for(int next = pos + 1; next < length; ++next) {
                        StackTraceElement element = stack[next];
                        String className = element.getClassName();
                        String methodName = element.getMethodName();
                        // Library frames found between app frames are collected as well, and the
                        // scan ends as soon as the app budget reaches zero.
                        if(d_2.b(className) && d_2.b(methodName) && formatter.includeFrame(className, methodName)) {
                            callers.add(element);
                            Iterator prefixes = this.getPrefixes().iterator();

                            while(prefixes.hasNext()) {
                                String prefix = (String)prefixes.next();
                                if(className.startsWith(prefix)) {
                                    --maxPackageFrame;
                                    found = true;
                                    // number of callers to keep, up to the last app frame
                                    pos = callers.size();
                                }
                            }

                            if(maxPackageFrame <= 0) {
                                break;
                            }
                        }
                    }

                    // Without any app frame the collected callers are discarded and only the
                    // first-pass frames are printed.
                    if(found) {
                        int start = frames.size();
                        frames.addAll(callers.subList(0, pos));
                        if(this.collapseCaller) {
                            int end = frames.size();
                            start = frames.size() - start + 1;
                            if(start > 0 && start < frames.size()) {
                                list = frames.subList(start, end);
                            } else {
                                list = frames;
                            }
                        } else {
                            list = frames;
                        }
                    } else {
                        list = frames;
                    }
                } else {
                    list = frames;
                }

                // Makes the throw site stack[0] head the output; the identity check catches a top
                // frame that the d_2.b checks skipped.
                if(list.size() == 0 || list.get(0) != stack[0]) {
                    list.add(0, stack[0]);
                }
            }

            res = (String)formatter.format(threadName == null?"":threadName, throwable, (List)list, this.withLineNumbers);
        }

        // A null throwable yields an empty string rather than null.
        return res != null?res:"";
    }

    public String formatWithThreadName(Throwable throwable) {
        Thread currentThread = Thread.currentThread();
        return this.formatThrowable(currentThread == null?null:currentThread.getName(), throwable);
    }

    /**
     * Synchronized so the cache is built once per invalidation; the returned set is the live cache
     * itself.
     */
    public final synchronized TreeSet<String> getPrefixes() {
        if(this.prefixCache == null) {
            // Packages come from r_2.b().a(); activity parent packages are included because the
            // constructor always sets includeActivityParents to true.
            HashSet<String> pkgs = collectPackages(r_2.b().a(), this.includeActivityParents);
            if(this.extraPackages != null && this.extraPackages.length > 0) {
                String[] extras = this.extraPackages;
                int count = extras.length;

                for(int n = 0; n < count; ++n) {
                    String extra = extras[n];
                    if(d_2.b(extra)) {
                        pkgs.add(extra);
                    }
                }
            }

            this.prefixCache = new TreeSet();
            // Keep only the shortest prefixes: skip packages already covered, drop longer ones
            outer:
            for(String pkg : pkgs) {
                if(!this.prefixCache.isEmpty()) {
                    Iterator<String> it = this.prefixCache.iterator();

                    while(it.hasNext()) {
                        String cached = it.next();
                        if(pkg.startsWith(cached)) {
                            continue outer;
                        }

                        if(cached.startsWith(pkg)) {
                            it.remove();
                        }
                    }
                }

                // Afterwards no cached prefix starts another, so a class name matches at most one
                // prefix. Matching uses plain string starts, so "com.app" also covers "com.apple".
                this.prefixCache.add(pkg);
            }
        }

        return this.prefixCache;
    }

    public static Throwable rootCause(Throwable th) {
        if(th != null) {
            // Follows getCause down to the innermost throwable; null stays null.
            while(th.getCause() != null) {
                th = th.getCause();
            }
        }

        return th;
    }

    public static StackTraceTrimmer getInstance() {
        if(instance == null) {
            synchronized(StackTraceTrimmer.class) {
                if(instance == null) {
                    // Created lazily with 6 frames, depth 18, 3 app frames and no extra packages.
                    instance = new StackTraceTrimmer(6, 18, 3, new String[0]);
                }
            }
        }

        return instance;
    }

    public StackTraceTrimmer setPackages(String... packages) {
        this.extraPackages = packages;
        // Dropping the cache makes the next getPrefixes call rebuild it with the new packages;
        // returns this for chaining.
        if(this.prefixCache != null) {
            this.prefixCache.clear();
            this.prefixCache = null;
        }

        return this;
    }

    /**
     * Starts with the app's package name and adds each activity's packageName. If the lookup
     * fails, the exception is printed and whatever was gathered so far is returned.
     */
    public static HashSet<String> collectPackages(Context context, boolean addParents) {
        HashSet prefixes = new HashSet();
        if(context != null) {
            try {
                String packageName = context.getApplicationContext().getPackageName();
                if(d_2.b(packageName)) {
                    prefixes.add(packageName);
                    ActivityInfo[] infos = context.getApplicationContext().getPackageManager().getPackageInfo(packageName, 15).activities;
                    if(infos != null && infos.length > 0) {
                        ActivityInfo[] activities = infos;
                        int count = infos.length;

                        for(int n = 0; n < count; ++n) {
                            ActivityInfo info = activities[n];
                            if(info != null && d_2.b(info.packageName)) {
                                prefixes.add(info.packageName);
                                if(addParents) {
                                    String className = info.name;
                                    // With parents enabled, an activity class name loses its last
                                    // two segments, so "com.example.ui.MainActivity" yields
                                    // "com.example". Names with fewer than three segments add
                                    // nothing.
                                    int lastDot = className == null?-1:className.lastIndexOf(46);
                                    if(lastDot > 0) {
                                        String parent = className.substring(0, lastDot);
                                        lastDot = parent.lastIndexOf(46);
                                        if(lastDot > 0) {
                                            parent = parent.substring(0, lastDot);
                                            prefixes.add(parent);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }
        }

        return prefixes;
    }
}
