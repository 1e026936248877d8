/*
 * Static helpers for an Android UI: fragment transactions into R.id.fragment_container with fade
 * or locale-aware slide animations, Material theme attribute and elevation lookups, color
 * lightness and blending, list builders, and byte-level I/O with little-endian integers and zlib
 * deflate and inflate. The only shared state is isColorLight's per-thread scratch array.
 * readLittleEndianLong depends on readBytes filling its whole buffer, and writeUInt16 delegates to
 * writeLittleEndian. replaceFragmentWithAnimation asks isRtl which mirrored animation set to use.
 */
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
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

import androidx.fragment.app.FragmentManager;

import kotlin.ExceptionsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

/**
 * Also acts as a Gson ObjectConstructor that yields a new empty ArrayList on every call. The
 * HttpUrl and View methods do nothing beyond calling Intrinsics.checkNotNullParameter on url.
 */
public class ViewUtils implements ObjectConstructor {

    // isColorLight's scratch array, one per thread
    private static final ThreadLocal<double[]> XYZ_SCRATCH = new ThreadLocal<>();

    /**
     * Wraps the value in an immutable list of size one; a null value is kept as that single
     * element.
     */
    public static final List singletonListOf(Object value) {
        List list = Collections.singletonList(value);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
        return list;
    }


    /**
     * Reads the default locale on every call, so a locale change takes effect on the next
     * transaction; right-to-left scripts such as Arabic or Hebrew give true.
     */
    public static final boolean isRtl() {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }


    /**
     * CornerFamily.CUT selects CutCornerTreatment. ROUNDED and every other value, including
     * negatives, fall back to RoundedCornerTreatment.
     */
    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        if (cornerFamily != CornerFamily.ROUNDED) {
            if (cornerFamily == CornerFamily.CUT) {
                return new CutCornerTreatment();
            }
            return new RoundedCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }


    /**
     * The message comes first and the condition second; only a false condition throws.
     */
    public static final void checkArgument(String message, boolean condition) {
        if (condition) {
            return;
        }
        throw new IllegalArgumentException(message);
    }

    public static final void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }


    /**
     * An empty argument list returns the shared EmptyList.INSTANCE rather than a new list.
     */
    public static List listOfArgs(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        int length = elements.length;
        return length > 0 ? ArraysKt.asList(elements) : EmptyList.INSTANCE;
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }

    public void ignoreCookies(HttpUrl url, List cookies) {
        Intrinsics.checkNotNullParameter(url, "url");
    }

    public void ignoreUrl(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
    }

    public void ignoreView(View view) {
    }

    public void doNothing() {
    }


    /**
     * Acts only on a MaterialShapeDrawable background whose elevationOverlayProvider is non-null
     * with its elevationOverlayEnabled flag set. Sums ViewCompat.getElevation over each ancestor and
     * stops at the first parent that is not a View. updateZ() runs only when the total differs from
     * the stored parentAbsoluteElevation.
     */
    public static void refreshElevation(View view) {
        // A null or non-Material background fails the instanceof test and leaves the view
        // untouched.
        Drawable drawable = view.getBackground();
        if (drawable instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) drawable;
            if (materialShapeDrawable.isElevationOverlayEnabled()) {
                float parentElevation = 0.0f;
                // Example: parents at elevation 4 and 2 store 6. A view with no parent stores 0,
                // since the loop body never runs.
                for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
                    parentElevation += ViewCompat.getElevation((View) parent);
                }
                materialShapeDrawable.setParentAbsoluteElevation(parentElevation);
            }
        }
    }

    public static boolean isColorLight(int color) {
        // A color value of 0 (transparent black) returns false before any math. Other fully
        // transparent colors are still judged by their RGB, since alpha is never read.
        if (color == 0) {
            return false;
        }
        // The array is created lazily on a thread's first call and reused there afterwards, so
        // each call avoids an allocation and threads never share it.
        double[] xyz = XYZ_SCRATCH.get();
        if (xyz == null) {
            xyz = new double[3];
            XYZ_SCRATCH.set(xyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // sRGB gamma expansion per channel: values under 0.04045 scale linearly by 1/12.92, and
        // the rest follow the 2.4 power curve. 255 maps to 1.0, and 128 maps to about 0.216.
        double redNorm = red / 255.0d;
        double redLinear = redNorm < 0.04045d ? redNorm / 12.92d : Math.pow((redNorm + 0.055d) / 1.055d, 2.4d);
        double greenNorm = green / 255.0d;
        double greenLinear = greenNorm < 0.04045d ? greenNorm / 12.92d : Math.pow((greenNorm + 0.055d) / 1.055d, 2.4d);
        double blueNorm = blue / 255.0d;
        double blueLinear = blueNorm < 0.04045d ? blueNorm / 12.92d : Math.pow((blueNorm + 0.055d) / 1.055d, 2.4d);
        if (xyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        // Converts linear RGB to CIE XYZ on a 0 to 100 scale, and only Y decides the answer. White
        // gives Y = 100 and returns true; mid gray 0xFF808080 gives Y of about 21.6 and returns
        // false.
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
     * Euclidean distance from (x1, y1) to (x2, y2): (0, 0) to (3, 4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return ((float) Math.hypot(x2 - x1, y2 - y1));
    }

    public static final String fixYoutubeEmbeds(String input, String header, String footer) {
        Intrinsics.checkNotNullParameter(input, "input");
        // These are regular expressions, paired by index with the replacements and applied in this
        // order. Images get a max-width style (the reluctant .+? stops at the first src after
        // <img). Each iframe is wrapped in a responsive 16:9 div whose closing tag comes from the
        // later iframe> rule. The fixed 640x360 size and the 400px width style are removed, and
        // protocol-relative YouTube links become https.
        String[] patterns = {"<img.+?src", "<iframe", "iframe>", "width=\"640\" height=\"360\"", "style=\"width: 400px;\"", "\"//www.youtube.com"};
        String[] replacements = {"<img style=\"max-width:100%;\" src", "<div class=\"embed-responsive embed-responsive-16by9\"><iframe class=\"embed-responsive-item\"  frameborder=\"0\" webkitallowfullscreen=\"true\" allowFullScreen ", "iframe> </div>", "", "", "\"https://www.youtube.com"};
        StringBuilder sb = new StringBuilder();
        // A null header or footer is appended as the text null. Header and footer pass through the
        // same replacements as the input.
        sb.append(header);
        sb.append(input);
        sb.append(footer);
        for (int index = 0; index < 6; index++) {
            String pattern = patterns[index];
            Intrinsics.checkNotNullParameter(pattern, "pattern");
            Pattern compiledPattern = Pattern.compile(pattern);
            Intrinsics.checkNotNullExpressionValue(compiledPattern, "compile(...)");
            String replacement = replacements[index];
            Intrinsics.checkNotNullParameter(replacement, "replacement");
            // replaceAll scans the builder's current text, and the builder is then cleared and
            // refilled, so each later pattern sees the output of the earlier ones.
            String replaced = compiledPattern.matcher(sb).replaceAll(replacement);
            Intrinsics.checkNotNullExpressionValue(replaced, "replaceAll(...)");
            sb.setLength(0);
            sb.append(replaced);
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    public static final String joinWithCommas(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // There is no prefix or suffix, and limit -1 means no truncation, so the ... marker is
        // never used. Elements use toString: [1, 2, 3] gives 1,2,3, and an empty list gives an
        // empty string.
        return CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);
    }

    public static void addSuppressed(Throwable e, Throwable exception) {
        Intrinsics.checkNotNullParameter(e, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so the
        // same throwable is skipped instead.
        if (e != exception) {
            ExceptionsKt.addSuppressed(e, exception);
        }
    }

    // Marks the builder read-only; an empty builder yields the shared static instance instead.
    public static List build(List builder) {
        return CollectionsKt.build(builder);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }


    /**
     * Scales the color's own alpha by the factor and rounds: alpha 255 at 0.5 becomes 128. The
     * result and backgroundColor then go to ColorUtils.compositeColors.
     */
    public static int applyAlphaToColor(int backgroundColor, int color, float alpha) {
        // A factor that pushes the product outside 0 to 255 makes setAlphaComponent throw. A
        // factor of 0 leaves only backgroundColor after compositing.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alpha)), backgroundColor);
    }



    /**
     * Both branches return a mutable ArrayList, unlike listOfArgs, whose empty case is a shared
     * read-only list.
     */
    public static final ArrayList arrayListOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        if (elements.length == 0) {
            return new ArrayList();
        }
        return CollectionsKt.arrayListOf(elements);
    }

    /**
     * InputStream.read may deliver fewer bytes than asked, so the loop repeats until byteCount
     * bytes are in place (for example, 8 requested arriving as 5 then 3). Reaching the end of the
     * stream first raises IllegalStateException. A byteCount of 0 returns an empty array without
     * reading, and a negative count fails at the allocation.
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
     * Expects min <= max: clamp(15, 0, 10) gives 10, and clamp(-3, 0, 10) gives 0. With min > max,
     * any value below min returns min, and the rest return max.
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
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    public static byte[] deflate(byte[] data) throws IOException {
        // BEST_SPEED trades compression ratio for speed. The default wrapping writes a zlib
        // header, the format inflateBytes reads back.
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            DeflaterOutputStream dos = new DeflaterOutputStream(baos, deflater);
            try {
                dos.write(data);
                // Closing finishes the compressed stream and flushes its last bytes into baos;
                // reading baos before this would return truncated data.
                dos.close();

                return baos.toByteArray();
            } catch (Throwable error) {
                try {
                    dos.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
        } finally {
            // DeflaterOutputStream does not end a Deflater passed in by the caller, so its native
            // memory is freed here on every path.
            deflater.end();
        }
    }


    // bits of defaultsMask mark arguments that take their default value
    public static final void addFragment(AppCompatActivity activity, Fragment fragment, Bundle bundle, String backStackName, boolean clearBackStack, int defaultsMask) {
        // Bit 4 drops bundle, 8 drops backStackName and 32 disables clearing. A mask of 44
        // performs a plain replace with no arguments and no back-stack entry.
        if ((defaultsMask & 4) != 0) {
            bundle = null;
        }
        if ((defaultsMask & 8) != 0) {
            backStackName = null;
        }
        if ((defaultsMask & 32) != 0) {
            clearBackStack = false;
        }
        Intrinsics.checkNotNullParameter(activity, "<this>");
        if (clearBackStack) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The pop is queued before
            // the new transaction, so it runs first.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // A null bundle replaces any arguments set earlier with null.
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The same fade pair serves both the forward change and the back-stack pop.
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        // Naming a back-stack entry throws IllegalStateException when the transaction's mAllowAddToBackStack flag is
        // false.
        if (backStackName != null) {
            if (!fragmentTransaction.isAddToBackStackAllowed()) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            fragmentTransaction.addToBackStack(backStackName);
        }
        // replace removes whatever fragments are in the container before adding this one, and
        // commit is asynchronous.
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }


    /**
     * An unresolved attribute returns defaultValue. A resource reference goes through
     * ContextCompat.getColor; otherwise the raw data field is used.
     */
    public static int resolveAttrInt(Context context, int attrRes, int defaultValue) {

        TypedValue attributeResolved = MaterialAttributes.resolve(context, attrRes);
        Integer integerValue = null;
        if (attributeResolved != null) {
            int resId = attributeResolved.resourceId;
            // A resourceId of 0 means the theme holds the value inline, such as a literal color
            // whose ARGB int is in data. Otherwise the attribute points at a color resource.
            integerValue = resId != 0
                    ? ContextCompat.getColor(context, resId)
                    : attributeResolved.data;
        }
        return integerValue != null ? integerValue.intValue() : defaultValue;
    }


    /**
     * Unlike resolveAttrInt, there is no default: resolution goes through MaterialAttributes.resolveTypedValueOrThrow, which receives
     * the view's class name.
     */
    public static int resolveViewAttrInt(View view, int attrRes) {

        Context context = view.getContext();
        TypedValue attributeResolvedOrThrow =
                MaterialAttributes.resolveTypedValueOrThrow(view.getContext(), attrRes, view.getClass().getCanonicalName());
        int resId = attributeResolvedOrThrow.resourceId;
        return
                resId != 0
                        ? ContextCompat.getColor(context, resId)
                        : attributeResolvedOrThrow.data;
    }



    // bits of defaultsMask mark arguments that take their default value
    public static void replaceFragmentWithAnimation(Fragment fragment, Fragment targetFragment, Bundle args, boolean reverse, boolean clearBackStack, int defaultsMask) {
        // Uses bits 4, 64 and 128 for args, reverse and clearBackStack, unlike addFragment's 4, 8
        // and 32. No back-stack entry is added here.
        Bundle bundle = (defaultsMask & 4) != 0 ? null : args;
        if ((defaultsMask & 64) != 0) {
            reverse = false;
        }
        boolean shouldClear = (defaultsMask & 128) != 0 ? false : clearBackStack;
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        if (shouldClear) {
            // getActivity is null for a detached fragment. Then no pop happens, and below only
            // setArguments takes effect.
            FragmentActivity host = fragment.getActivity();
            if (host != null) {
                FragmentManager manager = host.getSupportFragmentManager();
                if (manager != null) {
                    manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }
        targetFragment.setArguments(bundle);
        FragmentActivity hostActivity = fragment.getActivity();
        if (hostActivity != null) {
            FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Forward in left-to-right locales enters from the right and exits left, with the
                // pop pair mirroring it. Reverse swaps the directions, and right-to-left locales
                // flip the sides and use the _rtl variants.
                if (reverse) {
                    if (isRtl()) {
                        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right_rtl, R.anim.exit_to_left_rtl, R.anim.enter_from_left_rtl, R.anim.exit_to_right_rtl);
                    } else {
                        fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
                    }
                } else if (isRtl()) {
                    fragmentTransaction.setCustomAnimations(R.anim.enter_from_left_rtl, R.anim.exit_to_right_rtl, R.anim.enter_from_right_rtl, R.anim.exit_to_left_rtl);
                } else {
                    fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                }
                fragmentTransaction.replace(R.id.fragment_container, targetFragment);
                fragmentTransaction.commit();
            }
        }
    }




    public static final boolean containsSameElements(List list, List anotherList) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(anotherList, "anotherList");
        // Compares membership only, not counts: [a, a, b] and [a, b, b] have equal sizes and each
        // element of the first is in the second, so they match.
        if (list.size() != anotherList.size()) {
            return false;
        }
        Set<? extends Object> otherSet = CollectionsKt.toSet(anotherList);
        // Reaching here with an empty list means both are empty, which counts as the same.
        if (list.isEmpty()) {
            return true;
        }
        for (Object element : list) {
            if (!otherSet.contains(element)) {
                return false;
            }
        }
        return true;
    }


    public static byte[] inflateBytes(FileInputStream inputStream, int compressedSize, int uncompressedSize) throws IOException {
        // A default Inflater expects the zlib wrapper that deflate writes.
        Inflater inflater = new Inflater();
        try {
            byte[] output = new byte[uncompressedSize];
            byte[] buffer = new byte[2048];
            int outputBufferOffset = 0;
            int totalBytesRead = 0;
            // Compressed bytes arrive in chunks of up to 2048, each fed whole to the inflater,
            // which writes into output starting at the running offset. The loop ends once the
            // stream is complete, a preset dictionary is required, or compressedSize bytes have
            // been consumed.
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
                    // Only the message of a malformed-data error is kept; the cause is not
                    // chained.
                    throw new IllegalStateException(e.getMessage());
                }
            }

            // The count must match exactly and the inflater must have reached the end of its
            // stream; otherwise IllegalStateException is thrown.
            if (totalBytesRead != compressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalBytesRead);
            }
            if (inflater.finished()) {
                return output;
            }
            throw new IllegalStateException("Inflater did not finish");
        } finally {
            // Frees the inflater's native memory whether the method returns or throws.
            inflater.end();
        }
    }


    public static long readLittleEndianLong(InputStream inputStream, int byteCount) throws IOException {
        byte[] bytes = readBytes(inputStream, byteCount);
        long value = 0;
        for (int index = 0; index < byteCount; index++) {
            // Byte i fills bits 8i to 8i+7, and the & 255 keeps a negative byte from
            // sign-extending. Bytes {0x34, 0x12} give 0x1234, which is 4660.
            value += ((long) (bytes[index] & 255)) << (index * 8);
        }
        return value;
    }

    public static void writeLittleEndian(ByteArrayOutputStream stream, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int index = 0; index < byteCount; index++) {
            // Writes the lowest byte first and keeps only byteCount bytes: 0x12345 with byteCount
            // 2 writes {0x45, 0x23} and drops the 0x01.
            bytes[index] = (byte) (int) (value >> index * 8 & 0xffL);
        }
        stream.write(bytes);
    }

    public static void writeUInt16(ByteArrayOutputStream stream, int value) throws IOException {
        // -1 writes {0xFF, 0xFF}, and anything above 0xFFFF loses its high bits.
        writeLittleEndian(stream, value, 2);
    }

    public static void updateParentElevation(View view, MaterialShapeDrawable materialShapeDrawable) {

        // Uses the same ancestor sum as refreshElevation but applies it to the given drawable,
        // which need not be the view's background.
        if (!materialShapeDrawable.isElevationOverlayEnabled()) {
            return;
        }
        float parentElevation = 0.0f;
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            parentElevation += ViewCompat.getElevation((View) parent);
        }
        materialShapeDrawable.setParentAbsoluteElevation(parentElevation);
    }


}
