/*
 * Prepares images for the app. The main path takes a picture file and measures it without decoding
 * pixels. It picks a power-of-two sample size and reads the orientation from the content resolver
 * or from EXIF. It then decodes the file, writes a quality-65 JPEG under a random name in the app
 * image directory and copies the orientation onto the new file. Smaller helpers render a drawable
 * resource to a bitmap, build an oval avatar from a name's initials and compare a file's length
 * with a megabyte limit.
 */
package app.workflow;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.OvalShape;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.caltedor.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.UUID;

import avatar.AvatarDrawable;
import app.storage.AppDirectories;

public class ImageUtils {

    /**
     * Stores a downsampled JPEG copy of the given image file and returns its path.
     * Files that are not png, jpg, jpeg or bmp are returned unchanged.
     */
    public static String compressAndStore(Context context, String path) {
        Bitmap decode;
        int attributeInt;
        FileOutputStream fileOutputStream = null;
        int maxImageWidth = 0;
        if (!AppUtils.isBlank(path)) {
            File file = new File(path);
            if (file.exists()) {
                // The extension is everything from the last dot onward and is compared in lower
                // case; a path with no dot makes lastIndexOf return -1 and substring throw.
                String extension = path.substring(path.lastIndexOf(".")).toLowerCase();
                if (!extension.equals(".png") && !extension.equals(".jpg") && !extension.equals(".jpeg") && !extension.equals(".bmp")) {
                    return path;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first decode only fills outWidth and outHeight, so the size is known before
                // any pixel memory is allocated.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int height = options.outHeight;
                int width = options.outWidth;
                // maxImageWidth is used as the decode sample size; images no larger than 720 on
                // both sides decode at full size.
                if (height <= 720 && width <= 720) {
                    maxImageWidth = 1;
                } else {
                    int halfHeight = height / 2;
                    int halfWidth = width / 2;
                    maxImageWidth = 1;
                    // The factor doubles while both halved sides, divided by it, stay above 720.
                    // For 4000x3000 the halves are 2000 and 1500: at 1 both exceed 720, giving 2;
                    // 1000 and 750 still exceed it, giving 4; 500 and 375 stop the loop, so the
                    // decode is 1000x750.
                    while (halfHeight / maxImageWidth > 720 && halfWidth / maxImageWidth > 720) {
                        maxImageWidth *= 2;
                    }
                    int scaledWidth = width / maxImageWidth;
                    int scaledHeight = height / maxImageWidth;
                    if (scaledWidth > 1500 && scaledHeight > 1500) {
                        maxImageWidth *= 2;
                    }
                }
                // Orientation is first read from the orientation column of a content-resolver
                // query on the path parsed as a Uri; -1 marks that no value was found.
                if (!AppUtils.isBlank(path)) {
                    Uri uri = Uri.parse(path);
                    if (uri != null) {
                        String[] projection = new String[]{"orientation"};
                        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                attributeInt = cursor.getInt(0);
                            } else {
                                attributeInt = -1;
                            }
                            cursor.close();
                        } else {
                            attributeInt = -1;
                        }
                    } else {
                        attributeInt = -1;
                    }
                    // With no resolver value, the file's EXIF Orientation tag is used, defaulting
                    // to 1 when the tag is absent; a read error sets it back to -1.
                    if (attributeInt == -1) {
                        try {
                            if (!(path.length() == 0)) {
                                attributeInt = new ExifInterface(path).getAttributeInt("Orientation", 1);
                            }
                        } catch (IOException e) {
                            Logger.debugThrowable("n", e);
                            attributeInt = -1;
                        }
                    }
                } else {
                    attributeInt = -1;
                }
                try {
                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    decodeOptions.inJustDecodeBounds = true;
                    // Only inSampleSize matters here; setting inJustDecodeBounds back to false
                    // makes this call decode the pixels.
                    decodeOptions.inSampleSize = maxImageWidth;
                    decodeOptions.inJustDecodeBounds = false;
                    decode = BitmapFactory.decodeFile(path, decodeOptions);
                } catch (OutOfMemoryError e) {
                    Logger.warn("z", "out of memory");
                    decode = null;
                }
                WeakReference weakReference = new WeakReference(decode);
                if (weakReference.get() != null) {
                    Bitmap bitmap = (Bitmap)weakReference.get();
                    File directory = AppDirectories.getInstance(context).getImageDirectory();
                    String fileName = UUID.randomUUID().toString() + ".jpg";
                    String storedPath = null;
                    File outputFile = new File(directory, fileName);
                    if (bitmap != null) {
                        try {
                            if (outputFile.getParentFile() != null && !outputFile.getParentFile().exists()) {
                                outputFile.getParentFile().mkdirs();
                            }
                            fileOutputStream = new FileOutputStream(outputFile);
                            // The bitmap is always re-encoded as JPEG at quality 65, so png
                            // transparency is lost.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 65, fileOutputStream);
                            storedPath = outputFile.getAbsolutePath();
                            // Bitmap.compress writes no EXIF data, so the orientation found
                            // earlier, possibly -1, is written onto the new file here.
                            ExifOrientationWriter.INSTANCE.writeOrientation(storedPath, attributeInt);
                        } catch (Exception e) {
                            Logger.warn("z", "image store Error: " + e.getMessage());
                        } finally {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException closeError) {
                                    Logger.warnThrowable("z", closeError);
                                }
                            }
                        }
                    }
                    // The decoded bitmap is recycled once it is written, so callers only ever
                    // receive a path.
                    if (!((Bitmap)weakReference.get()).isRecycled()) {
                        ((Bitmap)weakReference.get()).recycle();
                    }
                    return storedPath;
                }
                return null;
            }
        }
        Logger.warn("z", "no image file found");
        return null;
    }

    /**
     * The bitmap takes the drawable's intrinsic size in ARGB_8888, and a missing resource gives
     * null; a drawable with no intrinsic size (-1) makes createBitmap throw.
     */
    public static Bitmap drawableToBitmap(Context context, int i) {
        Drawable drawable = ContextCompat.getDrawable(context, i);
        Bitmap bitmap = null;
        if (drawable != null) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    public static AvatarDrawable makeInitialsAvatar(Context context, final String name, int size, int color, final int maxInitials) {
        StringBuilder stringBuilder = new StringBuilder();
        if (AppUtils.isBlank(name)) {
            stringBuilder.append("?");
        } else {
            // Splitting on single spaces leaves empty pieces where spaces repeat; blank pieces are
            // skipped and don't count toward maxInitials, so "red  blue green" with a limit of 2
            // gives "rb".
            final String[] split = name.trim().split(" ");
            int count = 0;
            int index = 0;
            while (index < split.length && count < maxInitials) {
                if (!AppUtils.isBlank(split[index])) {
                    stringBuilder.append(split[index].charAt(0));
                    count++;
                }
                index++;
            }
        }
        // A maxInitials of zero or less leaves the builder empty, so "?" is shown in that case
        // too.
        if (AppUtils.isBlank(stringBuilder.toString())) {
            stringBuilder.append("?");
        }
        final AvatarDrawable.Builder builder = new AvatarDrawable.Builder(null);
        builder.font = ResourcesCompat.getFont(context, R.font.montserrat_medium);
        builder.size = size;
        final String initials = stringBuilder.toString();
        builder.shape = new OvalShape();
        builder.color = color;
        builder.text = initials;
        return new AvatarDrawable(builder, null);

    }

    public static final int NONE = 0;

    /** Whether the file is bigger than the given number of megabytes. */
    public static boolean isLargerThanMegabytes(java.io.File file, int megabytes) {
        // The limit is computed as a long, so large megabyte counts can't overflow int; for 5 the
        // limit is 5242880 bytes, and a file of exactly that size does not count as larger.
        return file.length() > megabytes * 1024L * 1024L;
    }
}
