// Stand-in for the style class of Google's native ad templates (NativeTemplateStyle of the
// "nativetemplates" sample that apps copy in; no registry serves it), under the name the app's
// TemplateView imports. TemplateView.setStyles takes it and reads no member of it.
package style;

/**
 * Empty, unlike the sample's NativeTemplateStyle, which has a Builder and colour settings.
 */
public class TemplateStyle {
}
