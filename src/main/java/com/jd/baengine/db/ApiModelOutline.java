/*
 * Thin static helpers that forward to platform and library calls: building and applying SQLite
 * open parameters for DbManager, reporting completion of RxJava stage subscribers and observers,
 * and creating file-system exceptions. Apart from the three empty methods, each method performs
 * one direct call and returns its result.
 */
package com.jd.baengine.db;

import android.database.sqlite.SQLiteDatabase;

import io.reactivex.rxjava3.internal.jdk8.FlowableFirstStageSubscriber;
import io.reactivex.rxjava3.internal.jdk8.FlowableLastStageSubscriber;
import io.reactivex.rxjava3.internal.jdk8.FlowableSingleStageSubscriber;
import io.reactivex.rxjava3.internal.jdk8.ObservableFirstStageObserver;
import io.reactivex.rxjava3.internal.jdk8.ObservableLastStageObserver;
import io.reactivex.rxjava3.internal.jdk8.ObservableSingleStageObserver;

import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;

public final class ApiModelOutline  {
    /**
     * Returns builder instance that can be used to customize behavior of opening certain databases.
     **/
    public static SQLiteDatabase.OpenParams.Builder newOpenParamsBuilder() {
        return new SQLiteDatabase.OpenParams.Builder();
    }
    /**
     * Hands the parameters to the helper's setOpenParams; DbManager calls this from its
     * constructor, before any database is opened, so they apply to the first open.
     */
    public static void applyOpenParams(DbManager helper,
                                SQLiteDatabase.OpenParams paramsToUse) {
        helper.setOpenParams(paramsToUse);
    }
    /**
     * Each overload returns the isDone result of the subscriber or observer it is given; which
     * overload runs is chosen by the argument's static type.
     */
    public static boolean isDone(FlowableFirstStageSubscriber subscriber) {
        return subscriber.isDone();
    }
    public static boolean isDone(FlowableLastStageSubscriber subscriber) {
        return subscriber.isDone();
    }
    public static boolean isDone(FlowableSingleStageSubscriber subscriber) {
        return subscriber.isDone();
    }
    public static void noop() {
    }
    public static void noopOne() {
    }
    public static void noopTwo() {
    }
    public static boolean isDone(ObservableFirstStageObserver observer) {
        return observer.isDone();
    }
    public static boolean isDone(ObservableLastStageObserver observer) {
        return observer.isDone();
    }
    public static boolean isDone(ObservableSingleStageObserver observer) {
        return observer.isDone();
    }
    /**
     * Builds the exception with the given path as its file; nothing is thrown here, so the caller
     * must throw it.
     */
    public static FileSystemLoopException createFileSystemLoopException(java.lang.String file) {
        return new FileSystemLoopException(file);
    }
    public static FileSystemException createFileSystemException(java.lang.String file) {
        return new FileSystemException(file);
    }


}
