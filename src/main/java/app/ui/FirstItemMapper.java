/*
 * A Kotlin function object that turns a list of WorkInfo into its first element, or null when the
 * list is empty; INSTANCE is a shared, stateless copy.
 */
package app.ui;

import androidx.work.WorkInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirstItemMapper extends Lambda implements Function1 {
	public static final FirstItemMapper INSTANCE = new FirstItemMapper(1);

	public FirstItemMapper(int arity) {
		super(arity);
	}

	@Override
	public final Object invoke(Object o) {
		List workInfos = (List) o;
		// A null list throws NullPointerException here instead of mapping to null.
		Intrinsics.checkNotNull(workInfos);
		// An empty list, as before the work is stored, gives null.
		return (WorkInfo) CollectionsKt.firstOrNull(workInfos);
	}

}
