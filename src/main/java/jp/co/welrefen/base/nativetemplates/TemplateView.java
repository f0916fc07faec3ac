/*
 * Shows a native ad inside a FrameLayout by inflating a template layout and binding a NativeAd's
 * headline, body, call-to-action and icon into it. The layout id comes from the int constructor,
 * or from the gnt_template_type attribute with the medium template as default. initViews inflates
 * that layout and caches its child views by id. setNativeAd relies on those fields, so it works
 * only after construction has inflated a layout that contains them.
 */
package jp.co.welrefen.base.nativetemplates;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import jp.co.welrefen.base.R;

import style.TemplateStyle;

public class TemplateView extends FrameLayout {

    public int templateType;
    public NativeAdView nativeAdView;
    public TextView primaryView;
    public TextView tertiaryView;
    public com.google.android.gms.ads.nativead.MediaView mediaView;
    public Button ctaButton;
    public NativeAd nativeAd;
    public ImageView iconView;

    public TemplateView(Context context, int templateType) {
        super(context);
        this.templateType = templateType;
        initViews(context, null);
    }

    public TemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        // With no attributes, templateType keeps the value the constructor set before this call.
        if (attrs != null) {
            TypedArray attributeArray =
                    context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0);
            try {
                // getResourceId falls back to the medium template when the attribute is missing.
                templateType =
                        attributeArray.getResourceId(
                                R.styleable.TemplateView_gnt_template_type, R.layout.gnt_medium_template_view);
            } finally {
                // Recycling in finally returns the TypedArray even if the read throws.
                attributeArray.recycle();
            }
        }
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the template's views as children, so the
        // findViewById calls below search them; any id the chosen template lacks leaves its field
        // null.
        inflater.inflate(templateType, this);
        nativeAdView = (NativeAdView) findViewById(R.id.native_ad_view);
        primaryView = (TextView) findViewById(R.id.primary);
        tertiaryView = (TextView) findViewById(R.id.body);
        ctaButton = (Button) findViewById(R.id.cta);
        iconView = (ImageView) findViewById(R.id.icon);
        mediaView = (com.google.android.gms.ads.nativead.MediaView) findViewById(R.id.media_view);
        ConstraintLayout background = (ConstraintLayout) findViewById(R.id.background);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    /**
     * Only the medium and small template layouts have names; any other layout id yields an empty
     * name.
     */
    public String getTemplateTypeName() {
        if (templateType == R.layout.gnt_medium_template_view) {
            return "medium_template";
        } else if (templateType == R.layout.gnt_small_template_view) {
            return "small_template";
        }
        return "";
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        NativeAd.Image icon = nativeAd.getIcon();
        NativeAdView nativeAdView = this.nativeAdView;
        // Registering each asset view with the NativeAdView lets the ads SDK attribute clicks and
        // impressions to it.
        nativeAdView.setCallToActionView(ctaButton);
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setIconView(iconView);
        nativeAdView.setBodyView(tertiaryView);

        // primaryView and ctaButton are used without a null check, so the template must contain
        // the primary and cta ids.
        primaryView.setText(headline);
        ctaButton.setText(cta);

        if (iconView != null) {
            // The icon is shown when it has a drawable or a URI. A drawable is set directly,
            // otherwise Glide loads the URI into the view. With neither, GONE takes the icon out
            // of the layout instead of leaving a blank gap.
            if (icon != null && (icon.getDrawable() != null || icon.getUri() != null)) {
                iconView.setVisibility(View.VISIBLE);
                if (icon.getDrawable() != null)
                    iconView.setImageDrawable(icon.getDrawable());
                else
                    Glide.with(getContext())
                            .load(icon.getUri())
                            .into(iconView);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }

        // Templates without a body view simply skip the body text.
        if (tertiaryView != null) {
            tertiaryView.setText(body);
        }

        //  Assign native ad object to the native view.
        nativeAdView.setNativeAd(nativeAd);
    }

    public void setStyles(TemplateStyle styles) {
        throw new NullPointerException();
    }
}
