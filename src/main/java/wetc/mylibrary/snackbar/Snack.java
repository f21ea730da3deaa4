/*
 * Holds one snack's text, action, icon, timing, height, colours and typeface, and carries them
 * through a Parcel. The constructor must read fields in the same order writeToParcel writes them:
 * text, action text, action icon, icon, delay, text colour, background colour, height, then
 * typeface style. CREATOR hands each parcel to that constructor.
 */
package wetc.mylibrary.snackbar;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Container for all data needed to display a Snack.
 */
class Snack implements Parcelable {

	public final String text;

  public final String actionText;

  public final int actionIcon;

  public final Parcelable icon;

  /**
   * Kept as a short, so the longest delay is 32767; it is written as an int and narrowed back on
   * read.
   */
  public final short delay;

  /**
   * In dp; SnackContainer converts it to pixels and applies it only when it is positive.
   */
  public final int height;

  public final ColorStateList textColor;

  public final ColorStateList backgroundColor;

  public Typeface typeface;

	public Snack(Parcel in) {
		this.text = in.readString();
    this.actionText = in.readString();
		this.actionIcon = in.readInt();
    // Each parcelable field is read with the class loader of the Parcel's class.
    this.icon = in.readParcelable(in.getClass().getClassLoader());
    this.delay = (short) in.readInt();
    this.textColor = in.readParcelable(in.getClass().getClassLoader());
    this.backgroundColor = in.readParcelable(in.getClass().getClassLoader());
    this.height = in.readInt();
    // A typeface cannot be parcelled: its style travels, and the default typeface of that style
    // comes back.
    Integer style = (Integer) in.readValue(in.getClass().getClassLoader());
    this.typeface = style == null ? null : Typeface.defaultFromStyle(style);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(text);
    dest.writeString(actionText);
		dest.writeInt(actionIcon);
    dest.writeParcelable(icon, 0);
    dest.writeInt(delay);
    dest.writeParcelable(textColor, 0);
    dest.writeParcelable(backgroundColor, 0);
    dest.writeInt(height);
    dest.writeValue(typeface == null ? null : typeface.getStyle());
	}

	public static final Creator<Snack> CREATOR = new Creator<Snack>() {
		public Snack createFromParcel(Parcel in) {
			return new Snack(in);
		}

		public Snack[] newArray(int size) {
			return new Snack[size];
		}
	};
}
