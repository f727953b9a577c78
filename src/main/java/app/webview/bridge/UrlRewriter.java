package app.webview.bridge;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import protection.strings.StringDecryptor;
import protection.calls.CallDispatcher;

/**
 * Inserts a prefix into strings at positions found by a fixed list of patterns.
 */
class UrlRewriter {

	/**
	 * These patterns are compiled once at class load, all case-insensitive, so any failure
	 * building one shows up on the first use of this class.
	 */
	private static final Pattern schemePattern = Pattern.compile(StringDecryptor.decryptString("0ef46f61429315980f648cba32770e97cd67bcac06618aa4de5ae72dee9b29ce"), Pattern.CASE_INSENSITIVE);
	private static final Pattern altPattern = Pattern.compile(StringDecryptor.decryptString("0ef46f61429315980f648cba32770e9742a4684328eb35f15884fac9fb5c25f0"), Pattern.CASE_INSENSITIVE);
	private static final Pattern hostPattern = Pattern.compile(StringDecryptor.decryptString("490fe67754499980530214222e2b6598cd67bcac06618aa4de5ae72dee9b29ce"), Pattern.CASE_INSENSITIVE);
	private static final Pattern portPattern = Pattern.compile(StringDecryptor.decryptString("490fe67754499980530214222e2b659842a4684328eb35f15884fac9fb5c25f0"), Pattern.CASE_INSENSITIVE);
	private static final Pattern queryPattern = Pattern.compile(StringDecryptor.decryptString("c5a5a998d687dca06d3216443d52286d612384ed8a0c468fec72931909f53050"), Pattern.CASE_INSENSITIVE);

	private static final Pattern groupPattern = Pattern.compile(StringDecryptor.decryptString("034a64c15b2af4735cb4293e443ff4e1c13f42223ed610f220565840fcb73ed0"), Pattern.CASE_INSENSITIVE);
	private static final Pattern plainPattern = Pattern.compile(StringDecryptor.decryptString("034a64c15b2af4735cb4293e443ff4e16c686d8d545410b6a828260f4cd7bdd0"), Pattern.CASE_INSENSITIVE);
    
    static String wrapWithMarker(String marker, String url) {
        // The marker is placed between two fixed strings, and the result is inserted as a single
        // unit by rewriteWithPrefix.
        String prefix = StringDecryptor.decryptString("5016f0b837997acdfe4edeb5938108ce84deb10efe8d2122a95bf8c5320c943c") + marker + StringDecryptor.decryptString("32fa61033fc902572aeba07a6a7bd69a");
        return rewriteWithPrefix(url, prefix);
    }

	/**
	 * Returns true if the given index falls within any of the provided ranges.
	 * @param index index to check
	 * @param ranges range list
	 * @return true if index is in any range
	 */
	private static boolean isInSkipRange(int index, int[][] ranges) {
		// A null list means no match is skipped.
		if (ranges == null) return false;
		for (int[] range : ranges)
			if (index >= range[0] && index <= range[1]) return true;
		return false;
	}

	/**
	 * Inserts the provided string after the last character of the first occurrence of pattern whose start
	 * is not inside any of the provided ranges.
	 * @param url url to manipulate
	 * @param out transforms buffer
	 * @param pattern pattern
	 * @param insert string to insert
	 * @param skipRanges ranges in which occurrences are skipped
	 * @return true if an occurrence of pattern is found
	 */
	private static boolean insertAfterFirstMatch(String url, StringBuilder out, Pattern pattern, String insert, int[][] skipRanges) {
		Matcher matcher = pattern.matcher(url);
		int pos = 0;
		// find(pos) searches again from the end of a skipped match, so the next candidate starts
		// after it.
		while (matcher.find(pos)) {
			int start = matcher.start();
			pos = matcher.end();
			if (isInSkipRange(start, skipRanges)) continue;
			// The result is the text up to the match end, then the insert, then the remainder of
			// the URL.
			out.append(url.substring(0, matcher.end()));
			out.append(insert);
			out.append(url.substring(matcher.end()));
			return true;
		}
		return false;
	}

	// Collects the ranges between an opening and a closing marker; an unclosed range runs to the end.
	private static int[][] findSkipRanges(String url) {
		ArrayList<int[]> skipped = new ArrayList<>();
		int pos = 0;
		int length = url.length();
		while (pos < length) {
			int start = url.indexOf(StringDecryptor.decryptString("5b9c157a709fbec67af424858ef3eb31"), pos);
			if (start >= 0) {
				int end = url.indexOf(StringDecryptor.decryptString("a068cf159d40f959ab094105b3ac07ab"), start);
				if (end >= 0) {
					skipped.add(new int[]{start, end});
					// The search resumes after the closing marker, so that marker cannot be reused
					// as a later opening.
					pos = end + StringDecryptor.decryptString("a068cf159d40f959ab094105b3ac07ab").length();
				} else {
					// With no closing marker, everything to the end is skipped and the scan stops.
					skipped.add(new int[]{start, length});
					pos = length;
				}
			} else {
				pos = length;
			}
		}
		// An empty list yields an empty array, never null.
		int[][] skipRanges = {};
		return skipped.toArray(skipRanges);
	}

	/**
	 * Inserts the prefix at the first position found by the patterns, tried in order, outside the skipped
	 * ranges; prepends it when none matches.
	 * @param url url
	 * @param prefix string to insert
	 * @return modified url string
	 */
	static String rewriteWithPrefix(String url, String prefix) {
        CallDispatcher.obfuscate(226, null, new Object[]{url, StringDecryptor.decryptString("440acfbb27c262ed174357e10c3173f2465b54209fb9803ecc136950335b68ff")});
        
        int[][] skipRanges = findSkipRanges(url);
		
		// The spare 16 characters leave room for the delimiters added around the insert.
		StringBuilder out = new StringBuilder(url.length() + prefix.length() + 16);
		// Patterns are tried in this fixed order and the first one that matches wins, so
		// reordering them changes the output. The shared builder is only written when a step
		// succeeds, which is why reusing it across steps is safe.
		if (insertAroundGroup(url, out, groupPattern, prefix, skipRanges)) return out.toString();
		if (insertAfterFirstMatch(url, out, plainPattern, prefix, skipRanges)) return out.toString();
    	if (insertAroundGroup(url, out, altPattern, prefix, skipRanges)) return out.toString();
		if (insertAfterFirstMatch(url, out, schemePattern, prefix, skipRanges)) return out.toString();
		if (insertAroundGroup(url, out, portPattern, prefix, skipRanges)) return out.toString();
		if (insertAfterFirstMatch(url, out, hostPattern, prefix, skipRanges)) return out.toString();
		if (insertAfterFirstMatch(url, out, queryPattern, prefix, skipRanges)) return out.toString();
		return prefix + url;
	}

	/**
	 * Inserts the provided string, between fixed delimiters and followed by the first captured group, two
	 * characters before the end of the first occurrence of pattern outside the skipped ranges.
	 * @param url url to manipulate
	 * @param out transforms buffer
	 * @param pattern pattern
	 * @param insert string to insert
	 * @param skipRanges ranges in which occurrences are skipped
	 * @return true if an occurrence of pattern is found
	 */
	private static boolean insertAroundGroup(String url, StringBuilder out, Pattern pattern, String insert, int[][] skipRanges) {
		Matcher matcher = pattern.matcher(url);
		int pos = 0;
		while (matcher.find(pos)) {
			int start = matcher.start();
			pos = matcher.end();
			if (isInSkipRange(start, skipRanges)) continue;
			// The pattern must capture a group and match at least two characters. The last two
			// characters of the match are dropped: for "xxABCD" with match "ABCD" ending at 6,
			// "xxAB" is copied, then the wrapped insert, then the text from index 6.
			out.append(url.substring(0, matcher.end() - 2));
			out.append(StringDecryptor.decryptString("6c686d8d545410b6a828260f4cd7bdd0"));
			out.append(insert);
			out.append(StringDecryptor.decryptString("f691db3b3cc07cd1fa677616e8f27747"));
			out.append(matcher.group(1));
			out.append(StringDecryptor.decryptString("6c686d8d545410b6a828260f4cd7bdd0"));
			out.append(url.substring(matcher.end()));
			return true;
		}
		return false;
	}
}
