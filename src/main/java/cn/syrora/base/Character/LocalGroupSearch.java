/*
 * Filters a list of names against a typed query and returns the matches in list order. A query
 * starting with 0, 1 or + is matched as a plain substring. Any other query is turned into a
 * spelling by CharacterParser, and contains() looks for that spelling in each name, with a literal
 * substring test as a fallback.
 */
package cn.syrora.base.Character;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 群搜索
 */

public class LocalGroupSearch {

    /**
     * 搜索群聊天
     */
    public static ArrayList<CharSequence> searchGroup(CharSequence content, ArrayList<CharSequence> list) {
        ArrayList<CharSequence> ls = new ArrayList<>();
        // Example: "138" takes this branch and keeps every name containing "138". An empty query
        // fails all three prefix tests and goes to the spelling branch.
        if (content.toString().startsWith("0") || content.toString().startsWith("1") || content.toString().startsWith("+")) {
            for (CharSequence text : list) {
                if (getGroupName(text) != null) {
                    if (("" + text.toString()) != null) {
                        if (("" + text.toString()).contains(content)
                                || text.toString().contains(content)) {
                            ls.add(text);
                        }
                    }

                }
            }
        } else {
            CharacterParser characterParser = CharacterParser.getInstance();
            for (CharSequence text : list) {
                // contains() calls setResource with the group name on the object getInstance
                // returns. The query is therefore set again before each getSpelling rather than
                // once before the loop.
                characterParser.setResource(content.toString());
                if (LocalGroupSearch.contains(text, characterParser.getSpelling())) {
                    ls.add(text);
                } else {
                    // Fallback: a name that holds the raw query text still matches when its
                    // spelling does not.
                    if (("" + text).contains(content)) {
                        ls.add(text);
                    }
                }
            }
        }
        return ls;
    }

    /**
     * True when input, matched literally and case-insensitively, is found in the name's first letters or
     * else in its full spelling. An empty name never matches.
     */
    private static boolean contains(CharSequence mCity, String input) {
        boolean b = false;
        if (TextUtils.isEmpty(mCity.toString())) {
            if (TextUtils.isEmpty(mCity.toString())) {
                return false;
            }
        }
        // Queries of five characters or fewer, e.g. "zs", are also tried against the first
        // letters. Queries of six or more go to the full spelling only.
        if (input.length() < 6) {
            String s = FirstLetterUtil.getFirstLetter(getGroupName(mCity));
            b = Pattern.compile(Pattern.quote(input), Pattern.CASE_INSENSITIVE).matcher(s).find();
        }
        if (!b) {
            CharacterParser characterParser = CharacterParser.getInstance();
            characterParser.setResource(getGroupName(mCity));
            b = Pattern.compile(Pattern.quote(input), Pattern.CASE_INSENSITIVE).matcher(characterParser.getSpelling()).find();
        }
        return b;
    }

    /**
     * Returns s as a String, or an empty string when it is empty, so it never returns null. s
     * itself must not be null.
     */
    private static String getGroupName(CharSequence s) {
        if (!TextUtils.isEmpty(s.toString())) {
            return s.toString();
        }
        return !TextUtils.isEmpty(s.toString()) ? s.toString() : "";
    }

}
