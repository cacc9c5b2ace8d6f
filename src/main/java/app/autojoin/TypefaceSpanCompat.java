package app.autojoin;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A {@link TypefaceSpan} that applies any given {@link Typeface}.
 */
public class TypefaceSpanCompat extends TypefaceSpan {

  /** A typeface to apply when the span is active. */
  private final Typeface typeface;

  /**
   * Creates a span that changes typeface but retains both size and color.
   *
   * @param typeface applied to text when span is active.
   */
  public TypefaceSpanCompat(Typeface typeface) {
    // Passing empty string as family name
    super("");
    // The family name given to super is never used, because both update methods set typeface
    // directly.
    this.typeface = typeface;
  }

  private static void applyTypeface(Paint paint, Typeface tf) {
    paint.setTypeface(tf);
  }

  /**
   * Applied when measuring and when drawing, so measured widths match the drawn glyphs. Size and
   * color are left as they are.
   */
  @Override
  public void updateDrawState(TextPaint ds) {
    applyTypeface(ds, typeface);
  }

  @Override
  public void updateMeasureState(TextPaint paint) {
    applyTypeface(paint, typeface);
  }
}
