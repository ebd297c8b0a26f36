/*
 * Gives the lower-case first letter of each character's spelling from CharacterParser.spell, so
 * 中国A gives zga; null text gives an empty string.
 */
package cn.syrora.base.Character;

/**
 * 取文字每个字的首字母：汉字取拼音首字母，其他字符原样（小写）
 */
public class FirstLetterUtil {

    public static String getFirstLetter(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) return "";
        for (int i = 0; i < text.length(); i++) {
            String spelling = CharacterParser.spell(text.charAt(i));
            if (!spelling.isEmpty())
                sb.append(Character.toLowerCase(spelling.charAt(0)));
        }
        return sb.toString();
    }
}
