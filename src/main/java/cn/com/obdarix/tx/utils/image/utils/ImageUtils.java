/*
 * Shared static state and helpers for images picked or captured for upload. paths and bitmaps are
 * parallel lists indexed together, and count is kept beside them. pathMap ties each source path to
 * the compressed JPEG that loadAndCompress wrote, so clear can delete those files. loadAndCompress
 * corrects EXIF rotation, samples the image to about 800x480, and shrinks the JPEG quality until
 * it fits sizeLimit. handleResult saves a returned bitmap to a given path and then signals
 * completion.
 */
package cn.com.obdarix.tx.utils.image.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ImageUtils
{
  /**
   * Removals lower count and clear resets it to 0. Nothing in this class raises it.
   */
  public static int count = 0;
  public static boolean enabled = true;
  /**
   * Entries line up by index with paths, which is why the removal methods take both lists down
   * together.
   */
  public static List<Bitmap> bitmaps = new ArrayList();
  public static List<String> paths = new ArrayList();
  public static List<String> pendingPaths = new ArrayList();
  /**
   * Source path mapped to the compressed copy's path, filled in by createOnionFile.
   */
  public static HashMap<String, String> pathMap = new HashMap();
  /**
   * Default limit of 300 KB, used by loadImage.
   */
  public static SizeLimit sizeLimit = new SizeLimit(300);

  /**
   * Skips duplicates and stops adding once paths holds maxCount entries. With 8 paths, maxCount 9
   * and three new distinct paths, it adds one and returns 1. It does not touch bitmaps.
   */
  public static int addPaths(List<String> newPaths, int maxCount)
  {
    int added = 0;
    for (int j = 0; j < newPaths.size(); j++)
      if ((paths.size() < maxCount) && (!paths.contains(newPaths.get(j))))
      {
        paths.add(newPaths.get(j));
        added++;
      }
    return added;
  }

  public static void clear()
  {
    paths.clear();
    bitmaps.clear();
    // Copies the values before deleting the files. A failed delete is ignored, and the map is
    // cleared either way.
    List createdFiles = new ArrayList(pathMap.values());
    if (createdFiles.size() > 0)
      for (int i = 0; i < createdFiles.size(); i++)
        new File((String)createdFiles.get(i)).delete();
    pathMap.clear();
    count = 0;
  }

  // Lowers the JPEG quality in steps of 10 until the result fits the size limit
  private static void compressToFile(Bitmap bitmap, File file, SizeLimit limit)
  {
    int quality = 90;
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
    // The size is measured in whole kilobytes by integer division, so 308223 bytes counts as 300
    // and passes a 300 KB limit.
    while (outputStream.toByteArray().length / 1024 > limit.maxSizeKb)
    {
      outputStream.reset();
      quality -= 10;
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
    }
    try
    {
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      try
      {
        fileOutputStream.write(outputStream.toByteArray());
        fileOutputStream.flush();
      }
      finally
      {
        fileOutputStream.close();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Creates an empty JPEG named by the current millisecond under ONION/image on external storage,
   * and records it in pathMap under sourcePath.
   */
  private static File createOnionFile(String sourcePath)
  {
    String timestamp = String.valueOf(System.currentTimeMillis());
    String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ONION" + File.separator + "image";
    File dir = new File(dirPath);
    if (!dir.exists())
      dir.mkdirs();
    File parentDir = new File(dirPath);
    if (!parentDir.exists())
      parentDir.mkdirs();
    File imageFile = new File(parentDir, timestamp + ".jpg");
    if (!imageFile.exists())
    {
      try
      {
        imageFile.createNewFile();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    pathMap.put(sourcePath, dirPath + File.separator + timestamp + ".jpg");
    return imageFile;
  }

  /**
   * Handles three cases. An intent carrying a "data" bitmap is saved to filepath. An intent
   * without it is saved from the file when one exists at filepath. A null intent is always decoded
   * from filepath. A non-null intent with neither a bitmap nor a file returns without calling the
   * listener. On every other path completeListener must be non-null.
   */
  public static void handleResult(Intent intent, String filepath, CompletionListener completeListener)
  {
    Log.i("onion", "data" + intent);
    if (intent != null)
    {
      if (intent.hasExtra("data"))
      {
        saveBitmap((Bitmap)intent.getParcelableExtra("data"), filepath);
        completeListener.onComplete();
        return;
      }
      if (new File(filepath).exists())
      {
        saveBitmap(BitmapFactory.decodeFile(filepath), filepath);
        completeListener.onComplete();
        return;
      }
    }
    else
    {
      saveBitmap(BitmapFactory.decodeFile(filepath), filepath);
      completeListener.onComplete();
    }
  }

  public static Bitmap loadAndCompress(String path, SizeLimit limit)
    throws IOException
  {
    File sourceFile = new File(path);
    // The target file and its pathMap entry exist before any decoding, so they remain even if the
    // decode throws.
    File targetFile = createOnionFile(path);
    try
    {
      targetFile.createNewFile();
    }
    catch (IOException e)
    {
    }
    int degree;
    // Maps the EXIF orientation codes 3, 6 and 8 to 180, 90 and 270 degrees of rotation. Any other
    // code means no rotation.
    switch (new ExifInterface(sourceFile.getAbsolutePath()).getAttributeInt("Orientation", 1))
    {
    case 3:
      degree = 180;
      break;
    case 6:
      degree = 90;
      break;
    case 8:
      degree = 270;
      break;
    default:
      degree = 0;
      break;
    }
    Matrix matrix = new Matrix();
    matrix.postRotate(degree);
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    int height = options.outHeight;
    int width = options.outWidth;
    // Sample down to roughly 800x480, taking the smaller of the two ratios
    int sampleSize;
    // For height 3264 and width 2448, the ratios round to 4 and 5, so sampleSize is 4. Height 1000
    // and width 200 give 1 and 0. BitmapFactory treats a value below 1 as 1.
    if ((height > 800) || (width > 480))
    {
      sampleSize = Math.round(height / 800.0F);
      int widthRatio = Math.round(width / 480.0F);
      if (sampleSize >= widthRatio)
        sampleSize = widthRatio;
    }
    else
    {
      sampleSize = 1;
    }
    options.inSampleSize = sampleSize;
    options.inJustDecodeBounds = false;
    Bitmap decoded = BitmapFactory.decodeFile(path, options);
    // Applies the rotation with filtering. The caller gets this rotated, sampled bitmap, while
    // only the file receives the compressed JPEG.
    Bitmap bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
    compressToFile(bitmap, targetFile, limit);
    return bitmap;
  }

  public static Bitmap loadImage(String path)
    throws IOException
  {
    return loadAndCompress(path, sizeLimit);
  }

  /**
   * Builds a timestamped path under TXONION/image and creates the directory, but not the file.
   */
  public static String newImagePath()
  {
    String timestamp = String.valueOf(System.currentTimeMillis());
    String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TXONION" + File.separator + "image";
    File dir = new File(dirPath);
    if (!dir.exists())
      dir.mkdirs();
    return dirPath + File.separator + timestamp + ".jpg";
  }

  /**
   * Accepts index as long as it is not above count, then removes the same position from bitmaps
   * and paths and drops the removed path's pathMap entry.
   */
  public static boolean removeAt(int index)
  {
    if (index > count)
      return false;
    bitmaps.remove(index);
    String path = paths.remove(index);
    if (path != null)
      pathMap.remove(path);
    count -= 1;
    return true;
  }

  public static boolean removePath(String path)
  {
    if (paths.contains(path))
    {
      // The index is looked up before paths changes, so both lists lose the same position. pathMap
      // is left as it is.
      bitmaps.remove(paths.indexOf(path));
      paths.remove(path);
      count -= 1;
      return true;
    }
    return false;
  }

  private static void saveBitmap(Bitmap bitmap, String path)
  {
    // Rotates by the degree ImageScaleUtils.readDegree reports for path, then writes the result
    // back to that same path.
    BitmapSaver.save(ImageScaleUtils.rotate(bitmap, ImageScaleUtils.readDegree(path)), path);
  }

}
