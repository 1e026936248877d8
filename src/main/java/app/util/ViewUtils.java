package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import com.alralio.explore.R;

import com.google.gson.internal.ObjectConstructor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import k1.f0_2;
import k1.g0_2;

import app.view.i0_2;
import app.view.s0_2;
import app.view.t0_2;

/**
 * Also acts as a Gson ObjectConstructor that yields a new empty ArrayList on every call. The
 * jb.k_2 and t0_2 methods do nothing beyond calling pa.k_2.e on url.
 */
public class ViewUtils implements ObjectConstructor, jb.k_2, t0_2 {

    public static final List singletonListOf(Object value) {
        List listS = Collections.singletonList(value);
        pa.k_2.d(listS, "singletonList(...)");
        return listS;
    }


    public static final boolean isRtl() {
        Locale locale = Locale.getDefault();
        pa.k_2.d(locale, "getDefault(...)");
        return TextUtils.getLayoutDirectionFromLocale(locale) == 1;
    }


    /**
     * Type 1 selects y6.d_2. Zero and every other value, including negatives, fall back to y6.h_2.
     */
    public static h7.b_2 createInterpolatorForType(int interpolatorType) {
        if (interpolatorType != 0) {
            if (interpolatorType == 1) {
                return new y6.d_2();
            }
            return new y6.h_2();
        }
        return new y6.h_2();
    }


    public static final void checkArgument(String message, boolean condition) {
        if (condition) {
            return;
        }
        throw new IllegalArgumentException(message);
    }

    public static final void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }


    /**
     * An empty argument list returns the shared da.q_2.h rather than a new list.
     */
    public static List listOfArgs(Object... elements) {
        pa.k_2.e(elements, "elements");
        int length = elements.length;
        return length > 0 ? da.h_2.p(elements) : da.q_2.h;
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }

    @Override
    public void c(jb.s_2 url, List cookies) {
        pa.k_2.e(url, "url");
    }

    @Override
    public void d(jb.s_2 url) {
        pa.k_2.e(url, "url");
    }

    @Override
    public void b(View view) {
    }

    @Override
    public void e() {
    }


    /**
     * Acts only on a y6.f_2 background whose a.b is non-null with its a flag set. Sums i0_2.i_2.i
     * over each ancestor and stops at the first parent that is not a View. o() runs only when the
     * total differs from the stored m.
     */
    public static void refreshElevation(View view) {
        Drawable drawable = view.getBackground();
        if (drawable instanceof y6.f_2) {
            y6.f_2 materialShapeDrawable = (y6.f_2) drawable;
            n6.a_2 shadowConfig = materialShapeDrawable.a.b;
            if (shadowConfig != null && shadowConfig.a) {
                float parentElevation = 0.0f;
                for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
                    WeakHashMap<View, s0_2> weakHashMap = i0_2.a;
                    parentElevation += i0_2.i_2.i((View) parent);
                }
                y6.f_2.b_2 materialShapeDrawableState = materialShapeDrawable.a;
                if (materialShapeDrawableState.m != parentElevation) {
                    materialShapeDrawableState.m = parentElevation;
                    materialShapeDrawable.o();
                }
            }
        }
    }

    /**
     * Color 0 returns false at once, and alpha is never read. The channels are linearized and only
     * Y of CIE XYZ is compared. White gives Y = 100, which is light. Mid gray 128 linearizes to
     * about 0.216, giving Y ≈ 21.6, which is dark.
     */
    public static boolean isColorLight(int color) {
        if (color == 0) {
            return false;
        }
        // The three-slot scratch array is kept per thread and created on first use. The length
        // check rejects an array of another size stored in the same ThreadLocal.
        ThreadLocal threadLocal = h0.a_2.a;
        double[] xyz = (double[]) threadLocal.get();
        if (xyz == null) {
            xyz = new double[3];
            threadLocal.set(xyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        double redNorm = red / 255.0d;
        double redLinear = redNorm < 0.04045d ? redNorm / 12.92d : Math.pow((redNorm + 0.055d) / 1.055d, 2.4d);
        double greenNorm = green / 255.0d;
        double greenLinear = greenNorm < 0.04045d ? greenNorm / 12.92d : Math.pow((greenNorm + 0.055d) / 1.055d, 2.4d);
        double blueNorm = blue / 255.0d;
        double blueLinear = blueNorm < 0.04045d ? blueNorm / 12.92d : Math.pow((blueNorm + 0.055d) / 1.055d, 2.4d);
        if (xyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        xyz[0] = ((blueLinear * 0.1805d) + (greenLinear * 0.3576d) + (redLinear * 0.4124d)) * 100.0d;
        xyz[1] = ((blueLinear * 0.0722d) + (greenLinear * 0.7152d) + (redLinear * 0.2126d)) * 100.0d;
        xyz[2] = ((blueLinear * 0.9505d) + (greenLinear * 0.1192d) + (redLinear * 0.0193d)) * 100.0d;
        // light when the relative luminance (Y) is above one half
        return xyz[1] / 100.0d > 0.5d;
    }

    public static final boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }


    /**
     * Euclidean distance from (f, f2) to (f3, f4): (0, 0) to (3, 4) gives 5.
     */
    public static float distance(float f, float f2, float f3, float f4) {
        return ((float) Math.hypot(f3 - f, f4 - f2));
    }

    /**
     * Header and footer are joined to the input first, so the rewrites apply to them too. A null
     * header or footer is appended as the text "null".
     */
    public static final String fixYoutubeEmbeds(String input, String header, String footer) {
        pa.k_2.e(input, "input");
        // Patterns are regular expressions applied in array order, each to the previous result.
        // Both arrays must match the loop bound of 6. Replacements pass through
        // Matcher.replaceAll, so a '$' or '\' added there needs escaping.
        String[] strArr = {"<img.+?src", "<iframe", "iframe>", "width=\"640\" height=\"360\"", "style=\"width: 400px;\"", "\"//www.youtube.com"};
        String[] strArr2 = {"<img style=\"max-width:100%;\" src", "<div class=\"embed-responsive embed-responsive-16by9\"><iframe class=\"embed-responsive-item\"  frameborder=\"0\" webkitallowfullscreen=\"true\" allowFullScreen ", "iframe> </div>", "", "", "\"https://www.youtube.com"};
        StringBuilder sb = new StringBuilder();
        sb.append(header);
        sb.append(input);
        sb.append(footer);
        for (int index = 0; index < 6; index++) {
            String str = strArr[index];
            pa.k_2.e(str, "pattern");
            Pattern patternCompile = Pattern.compile(str);
            pa.k_2.d(patternCompile, "compile(...)");
            String str2 = strArr2[index];
            pa.k_2.e(str2, "replacement");
            String strReplaceAll = patternCompile.matcher(sb).replaceAll(str2);
            pa.k_2.d(strReplaceAll, "replaceAll(...)");
            sb.setLength(0);
            sb.append(strReplaceAll);
        }
        String string = sb.toString();
        pa.k_2.d(string, "toString(...)");
        return string;
    }

    public static final String joinWithCommas(List list) {
        pa.k_2.e(list, "<this>");
        return da.o_2.T(list, ",", null, null, null, 62);
    }

    /**
     * A throwable is never attached to itself; passing the same object twice does nothing.
     */
    public static void addSuppressed(Throwable e, Throwable exception) {
        pa.k_2.e(e, "<this>");
        pa.k_2.e(exception, "exception");
        if (e != exception) {
            ka.b_2.a.a(e, exception);
        }
    }

    // Marks the builder read-only; an empty builder yields the shared static instance instead.
    public static ea.b_2 build(ea.b_2 builder) {
        // A non-null l throws before n() runs or k is set.
        if (builder.l != null) {
            throw new IllegalStateException();
        }
        builder.n();
        builder.k = true;
        return builder.j <= 0 ? ea.b_2.n : builder;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }


    /**
     * Scales the color's own alpha by the factor and rounds: alpha 255 at 0.5 becomes 128. The
     * result and backgroundColor then go to h0.a_2.b.
     */
    public static int applyAlphaToColor(int backgroundColor, int color, float alpha) {
        return h0.a_2.b(h0.a_2.d(color, Math.round(Color.alpha(color) * alpha)), backgroundColor);
    }



    /**
     * Empty input gives a new list, never a shared one.
     */
    public static final ArrayList arrayListOf(Object... elements) {
        pa.k_2.e(elements, "elements");
        if (elements.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(new da.f_2(elements, true));
    }

    /**
     * One read may return fewer bytes than asked, so this loops until byteCount bytes arrive. An
     * early end of stream throws IllegalStateException. A count of zero reads nothing.
     */
    public static byte[] readBytes(InputStream in, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        int offset = 0;
        while (offset < byteCount) {
            int read = in.read(bytes, offset, byteCount - offset);
            if (read < 0) {
                throw new IllegalStateException(StringBuilders.appendInt("Not enough bytes to read: ", byteCount));
            }
            offset += read;
        }
        return bytes;
    }


    /**
     * Min is checked first, so min must not exceed max: with min 10 and max 5, 3 gives 10 but 7
     * gives 5.
     */
    public static final int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }


    /**
     * An empty list gives -1.
     */
    public static final int lastIndex(List list) {
        pa.k_2.e(list, "<this>");
        return list.size() - 1;
    }

    /**
     * Level 1 is the fastest setting. The stream is closed before toByteArray so the final deflate
     * output reaches baos. A Deflater passed in is not ended by the stream's close, so the finally
     * block ends it.
     */
    public static byte[] deflate(byte[] into) throws IOException {
        Deflater mDeflater = new Deflater(1);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            DeflaterOutputStream dos = new DeflaterOutputStream(baos, mDeflater);
            try {
                dos.write(into);
                dos.close();

                return baos.toByteArray();
            } catch (Throwable th) {
                try {
                    dos.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } finally {
            mDeflater.end();
        }
    }


    // bits of defaultsMask mark arguments that take their default value
    public static final void addFragment(g.f_2 activity, k1.o_2 fragment, Bundle bundle, String backStackName, boolean clearBackStack, int defaultsMask) {
        // Mask bits: 4 drops the bundle, 8 drops the back-stack name, and 32 resets
        // clearBackStack. Other bits are ignored.
        if ((defaultsMask & 4) != 0) {
            bundle = null;
        }
        if ((defaultsMask & 8) != 0) {
            backStackName = null;
        }
        if ((defaultsMask & 32) != 0) {
            clearBackStack = false;
        }
        pa.k_2.e(activity, "<this>");
        if (clearBackStack) {
            f0_2 supportFragmentManager = activity.B();
            supportFragmentManager.w(supportFragmentManager.new n_2(-1, 1), false);
        }
        fragment.U(bundle);
        g0_2 fragmentManager = activity.B();
        g0_2 supportFragmentManager2 = fragmentManager;
        k1.a_2 fragmentTransaction = new k1.a_2(supportFragmentManager2);
        fragmentTransaction.c(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        // Naming a back-stack entry throws IllegalStateException when the transaction's h flag is
        // false.
        if (backStackName != null) {
            if (!fragmentTransaction.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            fragmentTransaction.g = true;
            fragmentTransaction.i = backStackName;
        }
        fragmentTransaction.f(R.id.fragment_container, fragment, null, 2);
        fragmentTransaction.e(false);
    }


    /**
     * An unresolved attribute returns defaultValue. A resource reference goes through
     * f0.a_2.c_2.a; otherwise the raw data field is used.
     */
    public static int resolveAttrInt(Context context, int attrRes, int defaultValue) {

        TypedValue attributeResolved = u6.b_2.a(context, attrRes);
        Integer integerValue = null;
        if (attributeResolved != null) {
            int resId = attributeResolved.resourceId;
            integerValue = resId != 0
                    ? f0.a_2.c_2.a(context, resId)
                    : attributeResolved.data;
        }
        return integerValue != null ? integerValue.intValue() : defaultValue;
    }


    /**
     * Unlike resolveAttrInt, there is no default: resolution goes through u6.b_2.c, which receives
     * the view's class name.
     */
    public static int resolveViewAttrInt(View view, int attrRes) {

        Context context = view.getContext();
        TypedValue attributeResolvedOrThrow =
                u6.b_2.c(attrRes, view.getContext(), view.getClass().getCanonicalName());
        int resId = attributeResolvedOrThrow.resourceId;
        return
                resId != 0
                        ? f0.a_2.c_2.a(context, resId)
                        : attributeResolvedOrThrow.data;
    }



    // bits of defaultsMask mark arguments that take their default value
    public static void replaceFragmentWithAnimation(k1.o_2 fragment, k1.o_2 targetFragment, Bundle args, boolean reverse, boolean clearBackStack, int defaultsMask) {
        // These mask bits differ from addFragment: 4 drops args, 64 clears reverse, and 128 clears
        // clearBackStack.
        Bundle bundle = (defaultsMask & 4) != 0 ? null : args;
        if ((defaultsMask & 64) != 0) {
            reverse = false;
        }
        boolean shouldClear = (defaultsMask & 128) != 0 ? false : clearBackStack;
        pa.k_2.e(fragment, "<this>");
        if (shouldClear) {
            // A missing host or manager skips this step without error. The same holds for the
            // transaction below, yet targetFragment still receives bundle.
            k1.v_2 fragmentHost = fragment.h();
            if (fragmentHost != null) {
                f0_2 m = fragmentHost.B();
                if (m != null) {
                    m.w(m.new n_2(-1, 1), false);
                }
            }
        }
        targetFragment.U(bundle);
        k1.v_2 fragmentHost2 = fragment.h();
        if (fragmentHost2 != null) {
            g0_2 fragmentActivity = fragmentHost2.B();
            if (fragmentActivity != null) {
                g0_2 supportFragmentManager2 = fragmentActivity;
                k1.a_2 fragmentTransaction = new k1.a_2(supportFragmentManager2);
                // Four animation sets, chosen by reverse and by layout direction; RTL layouts use
                // the _rtl resources.
                if (reverse) {
                    if (isRtl()) {
                        fragmentTransaction.c(R.anim.enter_from_right_rtl, R.anim.exit_to_left_rtl, R.anim.enter_from_left_rtl, R.anim.exit_to_right_rtl);
                    } else {
                        fragmentTransaction.c(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
                    }
                } else if (isRtl()) {
                    fragmentTransaction.c(R.anim.enter_from_left_rtl, R.anim.exit_to_right_rtl, R.anim.enter_from_right_rtl, R.anim.exit_to_left_rtl);
                } else {
                    fragmentTransaction.c(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                }
                fragmentTransaction.f(R.id.fragment_container, targetFragment, null, 2);
                fragmentTransaction.e(false);
            }
        }
    }




    /**
     * Only size and membership are compared, so duplicate counts are ignored: [a, a, b] matches
     * [a, b, b]. Two empty lists give true.
     */
    public static final boolean containsSameElements(List list, List anotherList) {
        pa.k_2.e(list, "<this>");
        pa.k_2.e(anotherList, "anotherList");
        if (list.size() != anotherList.size()) {
            return false;
        }
        Set<? extends Object> otherSet = da.o_2.e0(anotherList);
        if (list.isEmpty()) {
            return true;
        }
        for (Object obj : list) {
            if (!otherSet.contains(obj)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Reads 2048-byte chunks until the inflater finishes, needs a dictionary, or compressedSize
     * bytes are counted. The count must end exactly at compressedSize, and the data must finish
     * within uncompressedSize bytes, else IllegalStateException. A DataFormatException keeps only
     * its message.
     */
    public static byte[] inflateBytes(FileInputStream inputStream, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] output = new byte[uncompressedSize];
            byte[] buffer = new byte[2048];
            int outputBufferOffset = 0;
            int totalBytesRead = 0;
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                int read = inputStream.read(buffer);
                if (read < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + compressedSize + " bytes");
                }
                inflater.setInput(buffer, 0, read);
                try {
                    outputBufferOffset += inflater.inflate(output, outputBufferOffset, uncompressedSize - outputBufferOffset);
                    totalBytesRead += read;
                } catch (DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
            }

            if (totalBytesRead != compressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalBytesRead);
            }
            if (inflater.finished()) {
                return output;
            }
            throw new IllegalStateException("Inflater did not finish");
        } finally {
            inflater.end();
        }
    }


    /**
     * Masking with 255 stops sign extension, so bytes 0x34, 0x12 give 0x1234 = 4660. byteCount
     * must be at most 8, since shifts of 64 or more wrap around.
     */
    public static long readLittleEndianLong(InputStream inputStream, int byteCount) throws IOException {
        byte[] bytes = readBytes(inputStream, byteCount);
        long value = 0;
        for (int index = 0; index < byteCount; index++) {
            value += ((long) (bytes[index] & 255)) << (index * 8);
        }
        return value;
    }

    /**
     * Only the low byteCount bytes are written, least significant first: 0x12345 with 2 bytes
     * writes 0x45, 0x23.
     */
    public static void writeLittleEndian(ByteArrayOutputStream stream, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int index = 0; index < byteCount; index++) {
            bytes[index] = (byte) (int) (value >> index * 8 & 0xffL);
        }
        stream.write(bytes);
    }

    /**
     * Values outside 0..65535 lose their upper bits.
     */
    public static void writeUInt16(ByteArrayOutputStream stream, int value) throws IOException {
        writeLittleEndian(stream, value, 2);
    }

    /**
     * Same as refreshElevation, but the drawable is passed in instead of read from the view's
     * background.
     */
    public static void updateParentElevation(View view, y6.f_2 materialShapeDrawable) {

        n6.a_2 shadowConfig = materialShapeDrawable.a.b;
        if (shadowConfig == null || !shadowConfig.a) {
            return;
        }
        float parentElevation = 0.0f;
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            WeakHashMap<View, s0_2> weakHashMap = i0_2.a;
            parentElevation += i0_2.i_2.i((View) parent);
        }
        y6.f_2.b_2 materialShapeDrawableState = materialShapeDrawable.a;
        if (materialShapeDrawableState.m != parentElevation) {
            materialShapeDrawableState.m = parentElevation;
            materialShapeDrawable.o();
        }
    }


}
