/*
 * Collects message templates with their argument arrays, beside a throwable and an extras map, and
 * renders them as one string for a chosen locale. add appends a template and ArrayUtils2.copy of
 * its arguments at the same index. format2 walks both lists in step, formats each pair with
 * MessageFormat and joins the results.
 */
package unnamed;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FormattedMessages implements Serializable
{
	public List<MessageTemplate> formats;
	public List<Object[]>        args;
	public Throwable             throwable;
	public Map<String, Object>   extras;
	
	public FormattedMessages(Throwable throwable) {
		this.throwable = throwable;
		this.formats = new ArrayList<>();
		this.args = new ArrayList<>();
		this.extras = new HashMap<>();
	}
	
	public void add(MessageTemplate format, Object... args) {
		this.formats.add(format);
		this.args.add(ArrayUtils2.copy(args));
	}
	
	public final String format2(final Locale locale, final String separator) {
		final StringBuilder builder = new StringBuilder();
		final int size = this.formats.size();
		int count = 0;
		for (int i = 0; i < size; ++i) {
			final MessageTemplate template = this.formats.get(i);
			Object[] args;
			args = this.args.get(i);
			// The pattern and MessageFormat both use the given locale, so number and date
			// arguments follow it too.
			builder.append(new MessageFormat(template.getLocalizedString(locale), locale).format(args));
			// The separator goes only between entries: three templates rendering a, b and c give
			// "a: b: c" under formatWithLocale, and no templates give an empty string.
			if (++count < size) {
				builder.append(separator);
			}
		}
		return builder.toString();
	}
	
	public String getDefaultMessage() {
		return this.formatWithLocale(Locale.getDefault());
	}
	
	public String formatUS() {
		return this.formatWithLocale(Locale.US);
	}
	
	public String formatWithLocale(final Locale locale) {
		return this.format2(locale, ": ");
	}
}
