/*
 * Converts Chinese text to toneless lower-case pinyin through ICU's transliterator, one character
 * at a time, and copies every other character unchanged. A single shared instance holds the text
 * given to setResource, and getSpelling spells that text. FirstLetterUtil calls spell directly.
 */
package cn.syrora.base.Character;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音：setResource 设定文字，getSpelling 取其全拼（小写、无空格），非汉字原样保留
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();
    private static Transliterator transliterator;
    /**
     * Every caller of getInstance shares this text, so a setResource from one caller changes what
     * another caller's getSpelling reads.
     */
    private String resource = "";

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public void setResource(String resource) {
        this.resource = resource == null ? "" : resource;
    }

    public String getSpelling() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < resource.length(); i++) {
            sb.append(spell(resource.charAt(i)));
        }
        return sb.toString();
    }

    /**
     * @return the pinyin of a Han character without tone, lower case; any other character as is
     */
    static synchronized String spell(char c) {
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN)
            return String.valueOf(c);
        // The transliterator is built once, on the first Han character, while the class lock is
        // held.
        if (transliterator == null)
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        // For example, 中 becomes zhong.
        return transliterator.transliterate(String.valueOf(c)).trim();
    }
}
