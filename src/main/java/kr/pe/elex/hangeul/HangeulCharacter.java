/*
 * Wraps one precomposed Hangul syllable and splits it into initial, medial and final jamo using
 * the Unicode arithmetic, where the offset from U+AC00 equals (initial × 21 + medial) × 28 +
 * final. The constructor rejects characters outside the syllable range checked there, so the
 * getters work on a character in that range. The static isJamo, isSyllable and isVowel methods
 * test any char against the ranges below.
 */
package kr.pe.elex.hangeul;

public class HangeulCharacter {

	private char ch;

	private static final char HANGEUL_SYLLABLE_BEGIN = 0xAC00;
	private static final char HANGEUL_SYLLABLE_END = 0xD7AF;

	private static final char HANGEUL_JAMO_BEGIN = 0x1100;
	private static final char HANGEUL_JAMO_END = 0x11FF;

	private static final char HANGEUL_JAMO_CHOSEONG_BEGIN = 0x1100;
	private static final char HANGEUL_JAMO_CHOSEONG_END = 0x115F;

	private static final char HANGEUL_JAMO_JUNGSEONG_BEGIN = 0x1161;
	private static final char HANGEUL_JAMO_JUNGSEONG_END = 0x11A7;

	private static final char HANGEUL_JAMO_JONGSEONG_BEGIN = 0x11A8;
	private static final char HANGEUL_JAMO_JONGSEONG_END = 0x11FF;

	private static final char HANGEUL_COMPAT_JAMO_BEGIN = 0x3130;
	private static final char HANGEUL_COMPAT_JAMO_END = 0x318F;

	private static final char HANGEUL_COMPAT_JAMO_CHOSEONG_BEGIN = 0x3131;
	private static final char HANGEUL_COMPAT_JAMO_JUNGSEONG_BEGIN = 0x314F;
	private static final char HANGEUL_COMPAT_JAMO_JONGSEONG_BEGIN = 0x3130;

	public class NotAHangeulException extends Exception {}

	public HangeulCharacter(char ch) throws NotAHangeulException {
		if(!(ch >= HANGEUL_SYLLABLE_BEGIN && ch <= HANGEUL_SYLLABLE_END)) {
			throw new NotAHangeulException();
		} else {
			this.ch = ch;
		}
	}

	public boolean isJamo() {
		return isJamo(this.ch);
	}

	public static boolean isJamo(char ch) {
		if(ch >= HANGEUL_JAMO_BEGIN && ch <= HANGEUL_JAMO_END) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isSyllable() {
		return isSyllable(this.ch);
	}

	public static boolean isSyllable(char ch) {
		if(ch >= HANGEUL_SYLLABLE_BEGIN && ch <= HANGEUL_SYLLABLE_END) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isVowel() {
		return isVowel(this.ch);
	}

	public static boolean isVowel(char ch) {
		if(ch >= HANGEUL_JAMO_JUNGSEONG_BEGIN && ch <= HANGEUL_JAMO_JUNGSEONG_END) {
			return true;
		} else {
			return false;
		}
	}

	public char getChoSeong() {
		// Example: 한 (U+D55C) has offset 10588; 10588 / 28 = 378 and 378 / 21 = 18, giving U+1112.
		return (char)((this.ch - HANGEUL_SYLLABLE_BEGIN) / 28 / 21 + HANGEUL_JAMO_CHOSEONG_BEGIN);
	}

	public char getJungSeong() {
		// Same example: 378 % 21 = 0, giving U+1161.
		return (char)((this.ch - HANGEUL_SYLLABLE_BEGIN) / 28 % 21 + HANGEUL_JAMO_JUNGSEONG_BEGIN);
	}

	public char getJongSeong() {
		// A remainder of 0 means no final and returns char 0; for 한, 10588 % 28 = 4, so 3 + U+11A8
		// gives U+11AB.
		int nJongSeong = (this.ch - HANGEUL_SYLLABLE_BEGIN) % 28 - 1;
		return (nJongSeong == -1) ? (char)0 : (char)(nJongSeong + HANGEUL_JAMO_JONGSEONG_BEGIN);
	}

	/**
	 * Returns two elements when there is no final, otherwise three with the final last.
	 */
	public char[] getNatJa() {
		char[] result = null;
		char cJongSeong = this.getJongSeong();
		if(cJongSeong == 0) {
			result = new char[2];
		} else {
			result = new char[3];
			result[2] = cJongSeong;
		}
		result[0] = this.getChoSeong();
		result[1] = this.getJungSeong();
		return result;
	}
}
