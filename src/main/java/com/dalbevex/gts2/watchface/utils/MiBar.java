package com.dalbevex.gts2.watchface.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.dalbevex.gts2.watchface.R;
import com.google.android.material.snackbar.Snackbar;

public final class MiBar {
    private final Snackbar snackbar;
    /**
     * Values match Snackbar's LENGTH_INDEFINITE, LENGTH_LONG and LENGTH_SHORT and go straight into
     * Snackbar.make.
     */
    public enum Duration {
        INDEFINITE(-2),
        LONG(0),
        SHORT(-1);
        private int value;
        Duration(int value){
            this.value = value;
        }
    }
    /**
     * One drawable shared by every MiBar; regenerating it or changing actionTextColor affects all
     * bars made afterwards.
     */
    private static GradientDrawable bgGradient;
    private static int actionTextColor = Color.WHITE;
    static {
        //default black to dark grey
        generateBg(Color.parseColor("#000000"), Color.parseColor("#212121"), actionTextColor, GradientDrawable.Orientation.LEFT_RIGHT);
    }

    private MiBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /**
     * Builds a left-to-right gradient background.
     *
     * @param one first color
     * @param two two color
     */
    public static void generateBg(int one, int two){
        generateBg(one, two, GradientDrawable.Orientation.LEFT_RIGHT);
    }

    /**
     * @param one first color
     * @param two two color
     * @param orientation ignored; LEFT_RIGHT is always used
     */
    private static void generateBg(int one, int two, GradientDrawable.Orientation orientation) {
        generateBg(one, two, actionTextColor, GradientDrawable.Orientation.LEFT_RIGHT);
    }

    /**
     * Assigns a new drawable rather than changing the old one, so bars already built keep their
     * background.
     */
    private static void generateBg(int one, int two, int actionTextColor, GradientDrawable.Orientation orientation){

        bgGradient = new GradientDrawable(orientation, new int[] {one, two});

        MiBar.actionTextColor = actionTextColor;

        // The radius is 20 raw pixels, not dp, so the curve looks smaller on denser screens.
        bgGradient.setCornerRadius(20F);
    }

    public static void generateBg(int one, int two, int actionTextColor){
        MiBar.actionTextColor = actionTextColor;
        generateBg(one, two, actionTextColor, GradientDrawable.Orientation.LEFT_RIGHT);
    }

    /**
     * drawableRes 0 means no icon. The view must let Snackbar find a parent; the gradient and
     * action color are read at this moment.
     */
    private static MiBar make(@NonNull View view, @NonNull String msg, @DrawableRes int drawableRes, Duration duration) {
        Context context = view.getContext();
        //Make a basic snackbar
        Snackbar snackbar = Snackbar.make(view, msg, duration.value);
        //The parent view of the snack bar
        View sbLayout = snackbar.getView();
        //Set the background
        sbLayout.setBackground(bgGradient);

        //Get the text above the snackbar
        TextView snackTxt = sbLayout.findViewById(R.id.snackbar_text);
        snackTxt.setGravity(Gravity.CENTER_VERTICAL);

        //If a drawable is given, add the icon
        if (drawableRes != 0) {
            //Judging the text direction of system locale
            if(UiUtils.Companion.isRtl(context)){
                // These arguments are absolute left and right, so in RTL the icon goes on the
                // right to stay at the text's start.
                snackTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
            }else {
                snackTxt.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
            }
            // 10 dp gap between icon and text, converted to pixels for this display.
            snackTxt.setCompoundDrawablePadding((int) ConversionUtils.Companion.pxFromDp(snackTxt.getContext(),10));
        }
        //Set the text to bold
        snackTxt.setTypeface(Typeface.DEFAULT_BOLD);

        //Default margin setting
        ViewGroup.LayoutParams layoutParams = sbLayout.getLayoutParams();
        // Margins apply only when the bar's params are FrameLayout's; other parents keep
        // Snackbar's defaults. Values are 20 raw pixels.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            params.bottomMargin = 20;
            params.leftMargin = 20;
            params.rightMargin = 20;
        }

        //Set the text color of the action button
        snackbar.setActionTextColor(actionTextColor);

        //Sets the layout parameters for the given snackbar view
        sbLayout.setLayoutParams(layoutParams);
        return new MiBar(snackbar);
    }

    public static MiBar make(@NonNull View view, @NonNull String msg) {
        // Defaults to LONG duration with no icon.
        return make(view, msg, 0, Duration.LONG);
    }

    public static MiBar make(@NonNull View view, @NonNull String msg, Duration duration) {
        return make(view, msg, 0, duration);
    }

    public static MiBar make(@NonNull View view, @NonNull String msg, @DrawableRes int drawableRes) {
        return make(view, msg, drawableRes, Duration.LONG);
    }

    public void show() {
        snackbar.show();
    }

    public MiBar setActionTextColor(int color){
        // Also changes the shared static color, so every later bar gets this action color too.
        MiBar.actionTextColor = color;
        snackbar.setActionTextColor(color);
        return this;
    }

    public MiBar setAction(String text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public void dismiss() {
        snackbar.dismiss();
    }

    public boolean isShown() {
        return snackbar.isShown();
    }

    public void setText(String text){
        snackbar.setText(text);
    }
}
