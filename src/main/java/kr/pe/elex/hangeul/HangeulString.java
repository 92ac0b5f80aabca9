/*
 * Converts Hangul text into Latin letters. split breaks each syllable into Unicode conjoining jamo
 * through HangeulCharacter and keeps other characters as they are. toRomanString chooses a
 * conversion by type. The normal conversion picks consonant letters from the element that follows.
 * The address conversion first rewrites place suffixes and common words, then runs the normal
 * conversion. The revert conversion gives each jamo a fixed spelling and adds hyphens at syllable
 * edges that would otherwise be ambiguous. An instance only stores a string and a type and
 * forwards both to the static converter.
 */
package kr.pe.elex.hangeul;

import java.util.Arrays;

public class HangeulString
{
	public static final int PRINCIPLE_MUNGWANGBU_2000 = 0;
	public static final int PRINCIPLE_MCCUNE_REISCHAUER = -1;
	public static final int PRINCIPLE_YALE = -2;

	/**
	 * These selectors are passed to toRomanString(String, int), which returns null for any value
	 * other than these three.
	 */
	public static final int TYPE_NORMAL = 1;
	public static final int TYPE_ADDRESS = 2;
	public static final int TYPE_REVERT = 3;
	/**
	 * This is an alias with the same value, 3, so it selects the revert conversion.
	 */
	public static final int TYPE_SCHOLAR = TYPE_REVERT;
	
	/**
	 * These are initial-consonant conjoining jamo, U+1100 to U+1112. The switch statements below
	 * only match when HangeulCharacter.getNatJa returns these same code points.
	 */
	private static final char HANGUL_CHOSEONG_KIYEOK = 0x1100;
	private static final char HANGUL_CHOSEONG_SSANGKIYEOK = 0x1101;
	private static final char HANGUL_CHOSEONG_NIEUN = 0x1102;
	private static final char HANGUL_CHOSEONG_TIKEUT = 0x1103;
	private static final char HANGUL_CHOSEONG_SSANGTIKEUT = 0x1104;
	private static final char HANGUL_CHOSEONG_RIEUL = 0x1105;
	private static final char HANGUL_CHOSEONG_MIEUM = 0x1106;
	private static final char HANGUL_CHOSEONG_PIEUP = 0x1107;
	private static final char HANGUL_CHOSEONG_SSANGPIEUP = 0x1108;
	private static final char HANGUL_CHOSEONG_SIOS = 0x1109;
	private static final char HANGUL_CHOSEONG_SSANGSIOS = 0x110A;
	private static final char HANGUL_CHOSEONG_IEUNG = 0x110B;
	private static final char HANGUL_CHOSEONG_CIEUC = 0x110C;
	private static final char HANGUL_CHOSEONG_SSANGCIEUC = 0x110D;
	private static final char HANGUL_CHOSEONG_CHIEUCH = 0x110E;
	private static final char HANGUL_CHOSEONG_KHIEUKH = 0x110F;
	private static final char HANGUL_CHOSEONG_THIEUTH = 0x1110;
	private static final char HANGUL_CHOSEONG_PHIEUPH = 0x1111;
	private static final char HANGUL_CHOSEONG_HIEUH = 0x1112;

	/**
	 * These are medial-vowel jamo, U+1161 to U+1175.
	 */
	private static final char HANGUL_JUNGSEONG_A = 0x1161;
	private static final char HANGUL_JUNGSEONG_AE = 0x1162;
	private static final char HANGUL_JUNGSEONG_YA = 0x1163;
	private static final char HANGUL_JUNGSEONG_YAE = 0x1164;
	private static final char HANGUL_JUNGSEONG_EO = 0x1165;
	private static final char HANGUL_JUNGSEONG_E = 0x1166;
	private static final char HANGUL_JUNGSEONG_YEO = 0x1167;
	private static final char HANGUL_JUNGSEONG_YE = 0x1168;
	private static final char HANGUL_JUNGSEONG_O = 0x1169;
	private static final char HANGUL_JUNGSEONG_WA = 0x116A;
	private static final char HANGUL_JUNGSEONG_WAE = 0x116B;
	private static final char HANGUL_JUNGSEONG_OE = 0x116C;
	private static final char HANGUL_JUNGSEONG_YO = 0x116D;
	private static final char HANGUL_JUNGSEONG_U = 0x116E;
	private static final char HANGUL_JUNGSEONG_WEO = 0x116F;
	private static final char HANGUL_JUNGSEONG_WE = 0x1170;
	private static final char HANGUL_JUNGSEONG_WI = 0x1171;
	private static final char HANGUL_JUNGSEONG_YU = 0x1172;
	private static final char HANGUL_JUNGSEONG_EU = 0x1173;
	private static final char HANGUL_JUNGSEONG_YI = 0x1174;
	private static final char HANGUL_JUNGSEONG_I = 0x1175;

	/**
	 * These are final-consonant jamo, U+11A8 to U+11C2, including the compound finals, which only
	 * the revert conversion handles.
	 */
	private static final char HANGUL_JONGSEONG_KIYEOK = 0x11A8;
	private static final char HANGUL_JONGSEONG_SSANGKIYEOK = 0x11A9;
	private static final char HANGUL_JONGSEONG_KIYEOK_SIOS = 0x11AA;
	private static final char HANGUL_JONGSEONG_NIEUN = 0x11AB;
	private static final char HANGUL_JONGSEONG_NIEUN_CIEUC = 0x11AC;
	private static final char HANGUL_JONGSEONG_NIEUN_HIEUH = 0x11AD;
	private static final char HANGUL_JONGSEONG_TIKEUT = 0x11AE;
	private static final char HANGUL_JONGSEONG_RIEUL = 0x11AF;
	private static final char HANGUL_JONGSEONG_RIEUL_KIYEOK = 0x11B0;
	private static final char HANGUL_JONGSEONG_RIEUL_MIEUM = 0x11B1;
	private static final char HANGUL_JONGSEONG_RIEUL_PIEUP = 0x11B2;
	private static final char HANGUL_JONGSEONG_RIEUL_SIOS = 0x11B3;
	private static final char HANGUL_JONGSEONG_RIEUL_THIEUTH = 0x11B4;
	private static final char HANGUL_JONGSEONG_RIEUL_PHIEUPH = 0x11B5;
	private static final char HANGUL_JONGSEONG_RIEUL_HIEUH = 0x11B6;
	private static final char HANGUL_JONGSEONG_MIEUM = 0x11B7;
	private static final char HANGUL_JONGSEONG_PIEUP = 0x11B8;
	private static final char HANGUL_JONGSEONG_PIEUP_SIOS = 0x11B9;
	private static final char HANGUL_JONGSEONG_SIOS = 0x11BA;
	private static final char HANGUL_JONGSEONG_SSANGSIOS = 0x11BB;
	private static final char HANGUL_JONGSEONG_IEUNG = 0x11BC;
	private static final char HANGUL_JONGSEONG_CIEUC = 0x11BD;
	private static final char HANGUL_JONGSEONG_CHIEUCH = 0x11BE;
	private static final char HANGUL_JONGSEONG_KHIEUKH = 0x11BF;
	private static final char HANGUL_JONGSEONG_THIEUTH = 0x11C0;
	private static final char HANGUL_JONGSEONG_PHIEUPH = 0x11C1;
	private static final char HANGUL_JONGSEONG_HIEUH = 0x11C2;

	/**
	 * The type defaults to TYPE_NORMAL.
	 */
	public HangeulString(String str)
	{
		this.str = str;
		this.type = TYPE_NORMAL;
	}
	
	/**
	 * The type is not checked here; a value outside 1 to 3 makes toRomanString() return null.
	 */
	public HangeulString(String str, int type)
	{
		this.str = str;
		this.type = type;
	}

	public String toRomanString()
	{
		return toRomanString(this.str, this.type);
	}

	private String str;
	private int type;
	
	/**
	 * The buffer holds three slots per input character, which assumes getNatJa returns no more
	 * than three jamo. A character that is not Hangul raises NotAHangeulException and takes one
	 * slot unchanged. For example, if a syllable gives three jamo and is followed by '!', marker
	 * ends at 4 of the 6 slots.
	 */
	public static char[] split(String str)
	{
		char [] list = new char[str.length() * 3];
		int marker = 0;

		for(char ch : str.toCharArray())
		{
			try
			{
				HangeulCharacter hc = new HangeulCharacter(ch);
				char[] natja= hc.getNatJa();

				for(int i = 0; i < natja.length; i++)
				{
					list[marker + i] = natja[i];
				}

				// marker always points at the next free slot, so the next character's jamo are
				// written directly after these.
				marker += natja.length;
			}
			catch (HangeulCharacter.NotAHangeulException e)
			{
				list[marker] = ch;
				marker++;
			}
		}
		
		char [] ret;

		try
		{
			// This trims the unused tail, so the result length equals marker.
			ret = Arrays.copyOf(list, marker);
		}
		catch (java.lang.NoSuchMethodError e)
		{
			// Manual copy where Arrays.copyOf is not available
			ret = new char[marker];
			
			for(int i = 0; i < marker; i++)
			{
				ret[i] = list[i];
			}
		}

		return ret;
	}

	public static String toRomanString(String str)
	{
		return toRomanString(str, TYPE_NORMAL);
	}

	/**
	 * The normal and revert paths take split jamo. The address path takes the raw string because
	 * its regexes match whole syllables, and it splits the string itself afterwards. A null str
	 * fails inside split or String.split.
	 */
	public static String toRomanString(String str, int type)
	{
		String ret = null;
		
		switch(type)
		{
		case TYPE_NORMAL:
			ret = toRomanStringNormal(split(str));
			break;
		case TYPE_ADDRESS:
			ret = toRomanStringAddress(str);
			break;
		case TYPE_REVERT:
			ret = toRomanStringRevert(split(str));
			break;
		}

		return ret;
	}

	/**
	 * Walks the jamo from left to right. An initial and a final with the same sound share one
	 * case, so only the next element affects the choice. With 대관령 split as ㄷㅐ ㄱㅘㄴ ㄹㅕㅇ, the result
	 * is d ae g wa n r yeo ng, which gives daegwanryeong.
	 */
	private static String toRomanStringNormal(char[] natja)
	{
		StringBuilder sb = new StringBuilder();

		for(int i = 0; i < natja.length; i++)
		{
			switch(natja[i])
			{
			case HANGUL_CHOSEONG_KIYEOK:
			case HANGUL_JONGSEONG_KIYEOK:
				// The last element has no successor, so this check keeps natja[i + 1] inside the
				// array.
				if(i != natja.length - 1)
				{
					// The sound is voiced when a vowel or a silent initial ㅇ follows. The break
					// exits the switch before the unvoiced letter is appended.
					if(HangeulCharacter.isVowel(natja[i + 1]) ||
						(natja[i + 1] == HANGUL_CHOSEONG_IEUNG))
					{
						sb.append('g');
						break;
					}
				}

				sb.append('k');
				break;
	
			case HANGUL_CHOSEONG_SSANGKIYEOK:
			case HANGUL_JONGSEONG_SSANGKIYEOK:
				sb.append('k');
				sb.append('k');
				break;
	
			case HANGUL_CHOSEONG_TIKEUT:
			case HANGUL_JONGSEONG_TIKEUT:
				if(i != natja.length - 1)
				{
					if(HangeulCharacter.isVowel(natja[i + 1]) ||
						(natja[i + 1] == HANGUL_CHOSEONG_IEUNG))
					{
						sb.append('d');
						break;
					}
				}

				sb.append('t');
				break;
	
			case HANGUL_CHOSEONG_SSANGTIKEUT:
				sb.append('t');
				sb.append('t');
				break;
	
			case HANGUL_CHOSEONG_PIEUP:
			case HANGUL_JONGSEONG_PIEUP:
				if(i != natja.length - 1)
				{
					if(HangeulCharacter.isVowel(natja[i + 1]) ||
						(natja[i + 1] == HANGUL_CHOSEONG_IEUNG))
					{
						sb.append('b');
						break;
					}
				}

				sb.append('p');
				break;
	
			case HANGUL_CHOSEONG_SSANGPIEUP:
				sb.append('p');
				sb.append('p');
				break;
	
			case HANGUL_CHOSEONG_SIOS:
			case HANGUL_JONGSEONG_SIOS:
				sb.append('s');
				break;
	
			case HANGUL_CHOSEONG_SSANGSIOS:
			case HANGUL_JONGSEONG_SSANGSIOS:
				sb.append('s');
				sb.append('s');
				break;

			case HANGUL_CHOSEONG_CIEUC:
			case HANGUL_JONGSEONG_CIEUC:
				sb.append('j');
				break;
	
			case HANGUL_CHOSEONG_SSANGCIEUC:
				sb.append('j');
				sb.append('j');
				break;
	
			case HANGUL_CHOSEONG_CHIEUCH:
			case HANGUL_JONGSEONG_CHIEUCH:
				sb.append('c');
				sb.append('h');
				break;
	
			case HANGUL_CHOSEONG_KHIEUKH:
			case HANGUL_JONGSEONG_KHIEUKH:
				sb.append('k');
				break;
	
			case HANGUL_CHOSEONG_THIEUTH:
			case HANGUL_JONGSEONG_THIEUTH:
				sb.append('t');
				break;
	
			case HANGUL_CHOSEONG_PHIEUPH:
			case HANGUL_JONGSEONG_PHIEUPH:
				sb.append('p');
				break;
	
			case HANGUL_CHOSEONG_HIEUH:
			case HANGUL_JONGSEONG_HIEUH:
				sb.append('h');
				break;

			case HANGUL_CHOSEONG_NIEUN:
			case HANGUL_JONGSEONG_NIEUN:
				sb.append('n');
				break;
	
			// ㄹ directly after a final ㄹ stays l, so ㄹㄹ becomes ll. Otherwise it becomes r before
			// a vowel or a silent ㅇ, and l everywhere else. For example, 조랑말 gives jo ra ng ma l.
			case HANGUL_CHOSEONG_RIEUL:
			case HANGUL_JONGSEONG_RIEUL:
				if((i > 0) && (natja[i - 1] == HANGUL_JONGSEONG_RIEUL))
				{
					sb.append('l');
					break;
				}
				else if(i != natja.length - 1)
				{
					if(HangeulCharacter.isVowel(natja[i + 1]) ||
						(natja[i + 1] == HANGUL_CHOSEONG_IEUNG))
					{
						sb.append('r');
						break;
					}
				}

				sb.append('l');
				break;

			case HANGUL_CHOSEONG_MIEUM:
			case HANGUL_JONGSEONG_MIEUM:
				sb.append('m');
				break;

			// An initial ㅇ is silent and appends nothing. The same letter as a final gives ng.
			case HANGUL_CHOSEONG_IEUNG:
				break;

			case HANGUL_JONGSEONG_IEUNG:
				sb.append('n');
				sb.append('g');
				break;
	
			// The vowel spellings are the same as in the revert conversion. For example, ㅓ gives
			// eo and ㅢ gives ui.
			case HANGUL_JUNGSEONG_A: sb.append('a'); break;
			case HANGUL_JUNGSEONG_AE: sb.append('a'); sb.append('e'); break;
			case HANGUL_JUNGSEONG_YA: sb.append('y'); sb.append('a'); break;
			case HANGUL_JUNGSEONG_YAE: sb.append('y'); sb.append('a'); sb.append('e'); break;
			case HANGUL_JUNGSEONG_EO: sb.append('e'); sb.append('o'); break;
			case HANGUL_JUNGSEONG_E: sb.append('e'); break;
			case HANGUL_JUNGSEONG_YEO: sb.append('y'); sb.append('e'); sb.append('o'); break;
			case HANGUL_JUNGSEONG_YE: sb.append('y'); sb.append('e'); break;
			case HANGUL_JUNGSEONG_O: sb.append('o'); break;
			case HANGUL_JUNGSEONG_WA: sb.append('w'); sb.append('a'); break;
			case HANGUL_JUNGSEONG_WAE: sb.append('w'); sb.append('a'); sb.append('e'); break;
			case HANGUL_JUNGSEONG_OE: sb.append('o'); sb.append('e'); break;
			case HANGUL_JUNGSEONG_YO: sb.append('y'); sb.append('o'); break;
			case HANGUL_JUNGSEONG_U: sb.append('u'); break;
			case HANGUL_JUNGSEONG_WEO: sb.append('w'); sb.append('o'); break;
			case HANGUL_JUNGSEONG_WE: sb.append('w'); sb.append('e'); break;
			case HANGUL_JUNGSEONG_WI: sb.append('w'); sb.append('i'); break;
			case HANGUL_JUNGSEONG_YU: sb.append('y'); sb.append('u'); break;
			case HANGUL_JUNGSEONG_EU: sb.append('e'); sb.append('u'); break;
			case HANGUL_JUNGSEONG_YI: sb.append('u'); sb.append('i'); break;
			case HANGUL_JUNGSEONG_I: sb.append('i'); break;
	
			// Spaces, punctuation, the hyphens added by the address path and any other character
			// without a case are copied through as they are.
			default:
				sb.append(natja[i]);
				break;
			}
		}

		return sb.toString();
	}

	/**
	 * Each pair maps a Korean word to an English replacement. The pairs are applied in this order
	 * after the suffix rewrites.
	 */
	private final static String[][] addressConversionTable = {
		{ "아파트", "Apt." },
		{ "사서함", "P.O.Box" },
		{ "우체국", "Post Office" },
		{ "경찰서", "Police Station" },
		{ "시청", "City Hall" },
		{ "타워", "Tower" },
		{ "빌딩", "Bldg." },
		{ "빌라", "Villa" },
		{ "빌리지", "Village" }
	};

	/**
	 * Splits the input on single whitespace characters. Each word has its trailing place suffix
	 * replaced by a hyphenated Latin one, and the rest of the Hangul is romanized at the end. For
	 * example, 부산시 해운대구 중동 becomes 부산-si 해운대-gu 중-dong, and then busan-si haeundae-gu jung-dong
	 * with a trailing space.
	 */
	private static String toRomanStringAddress(String str)
	{
		String words[] = str.split("\\s");
		StringBuilder sb = new StringBuilder();

		for(String word : words)
		{
			// Each pattern is tied to the word end and runs in sequence. Once a suffix is
			// replaced, the word ends in a Latin letter, so no later pattern in this list matches
			// it again.
			word = word.replaceAll("도$", "-do");
			word = word.replaceAll("시$", "-si");
			word = word.replaceAll("군$", "-gun");
			word = word.replaceAll("구$", "-gu");
			word = word.replaceAll("읍$", "-eup");
			word = word.replaceAll("면$", "-myeon");
			word = word.replaceAll("리$", "-ri");
			word = word.replaceAll("동$", "-dong");
			word = word.replaceAll("가$", "-ga");

			for(String[] con : addressConversionTable)
			{
				// The first element is used as a regex, and these entries are plain Hangul, so it
				// matches literally. The leading space separates the English word, so 동네아파트
				// becomes 동네 Apt. and later dongne Apt.
				word = word.replaceAll(con[0], " " + con[1]);
			}

			// Every word, including the last, is followed by a space, so the result ends with one.
			sb.append(word + " ");
		}

		// A word that starts with a table entry gets its own leading space after the separator,
		// which makes two spaces. This replaceAll collapses each non-overlapping pair once, so
		// three spaces would still leave two.
		return toRomanStringNormal(split(sb.toString().replaceAll("  ", " ")));
	}

	/**
	 * Gives every jamo one fixed spelling regardless of its neighbours, and marks syllable edges
	 * with hyphens. An initial consonant gets a hyphen when the text built so far ends in the
	 * letter it would write. A silent initial ㅇ gets a hyphen whenever it follows any element
	 * other than a space.
	 */
	private static String toRomanStringRevert(char[] natja)
	{
		StringBuilder sb = new StringBuilder();

		for(int i = 0; i < natja.length; i++)
		{
			// An initial consonant gets a hyphen when the previous letter
			// could merge with it, then falls through to the final form.
			switch(natja[i])
			{
			case HANGUL_CHOSEONG_KIYEOK:
				// At i equal to 0 the builder is empty, and charAt(-1) would throw, so i != 0 must
				// be tested first.
				if((i != 0) && (sb.charAt(sb.length() - 1) == 'g'))
				{
					sb.append('-');
				}
			case HANGUL_JONGSEONG_KIYEOK:
				sb.append('g');
				break;
	
			case HANGUL_CHOSEONG_SSANGKIYEOK:
				if((i != 0) && (sb.charAt(sb.length() - 1) == 'k'))
				{
					sb.append('-');
				}
			case HANGUL_JONGSEONG_SSANGKIYEOK:
				sb.append('k');
				sb.append('k');
				break;
	
			case HANGUL_CHOSEONG_TIKEUT:
				if((i != 0) && (sb.charAt(sb.length() - 1) == 'd'))
				{
					sb.append('-');
				}
			case HANGUL_JONGSEONG_TIKEUT:
				sb.append('d');
				break;
	
			// There is no final constant to fall into, so this case appends its letters itself and
			// breaks.
			case HANGUL_CHOSEONG_SSANGTIKEUT:
				if((i != 0) && (sb.charAt(sb.length() - 1) == 't'))
				{
					sb.append('-');
				}
				sb.append('t');
				sb.append('t');
				break;
	
			case HANGUL_CHOSEONG_PIEUP:
				if((i != 0) && (sb.charAt(sb.length() - 1) == 'b'))
				{
					sb.append('-');
				}
			case HANGUL_JONGSEONG_PIEUP:
				sb.append('b');
				break;
	
			case HANGUL_CHOSEONG_SSANGPIEUP:
				if((i != 0) && (sb.charAt(sb.length() - 1) == 'p'))
				{
					sb.append('-');
				}
				sb.append('p');
				sb.append('p');
				break;
	
			case HANGUL_CHOSEONG_SIOS:
				if((i != 0) && (sb.charAt(sb.length() - 1) == 's'))
				{
					sb.append('-');
				}
			case HANGUL_JONGSEONG_SIOS:
				sb.append('s');
				break;
	
			// This compares against 's' because the doubled form also starts with s.
			case HANGUL_CHOSEONG_SSANGSIOS:
				if((i != 0) && (sb.charAt(sb.length() - 1) == 's'))
				{
					sb.append('-');
				}
			case HANGUL_JONGSEONG_SSANGSIOS:
				sb.append('s');
				sb.append('s');
				break;

			case HANGUL_CHOSEONG_NIEUN:
				if((i != 0) && (sb.charAt(sb.length() - 1) == 'n'))
				{
					sb.append('-');
				}
			case HANGUL_JONGSEONG_NIEUN:
				sb.append('n');
				break;
	
			case HANGUL_CHOSEONG_CIEUC:
				if((i != 0) && (sb.charAt(sb.length() - 1) == 'j'))
				{
					sb.append('-');
				}
			case HANGUL_JONGSEONG_CIEUC:
				sb.append('j');
				break;
	
			case HANGUL_CHOSEONG_SSANGCIEUC:
				if((i != 0) && (sb.charAt(sb.length() - 1) == 'j'))
				{
					sb.append('-');
				}
				sb.append('j');
				sb.append('j');
				break;
	
			case HANGUL_CHOSEONG_CHIEUCH:
				if((i != 0) && (sb.charAt(sb.length() - 1) == 'c'))
				{
					sb.append('-');
				}
			case HANGUL_JONGSEONG_CHIEUCH:
				sb.append('c');
				sb.append('h');
				break;
	
			case HANGUL_CHOSEONG_KHIEUKH:
				if((i != 0) && (sb.charAt(sb.length() - 1) == 'k'))
				{
					sb.append('-');
				}
			case HANGUL_JONGSEONG_KHIEUKH:
				sb.append('k');
				break;
	
			case HANGUL_CHOSEONG_THIEUTH:
				if((i != 0) && (sb.charAt(sb.length() - 1) == 't'))
				{
					sb.append('-');
				}
			case HANGUL_JONGSEONG_THIEUTH:
				sb.append('t');
				break;
	
			case HANGUL_CHOSEONG_PHIEUPH:
				if((i != 0) && (sb.charAt(sb.length() - 1) == 'p'))
				{
					sb.append('-');
				}
			case HANGUL_JONGSEONG_PHIEUPH:
				sb.append('p');
				break;
	
			case HANGUL_CHOSEONG_HIEUH:
				if((i != 0) && (sb.charAt(sb.length() - 1) == 'h'))
				{
					sb.append('-');
				}
			case HANGUL_JONGSEONG_HIEUH:
				sb.append('h');
				break;

			case HANGUL_CHOSEONG_MIEUM:
				if((i != 0) && (sb.charAt(sb.length() - 1) == 'm'))
				{
					sb.append('-');
				}
			case HANGUL_JONGSEONG_MIEUM:
				sb.append('m');
				break;

			case HANGUL_CHOSEONG_RIEUL:
				if((i != 0) && (sb.charAt(sb.length() - 1) == 'l'))
				{
					sb.append('-');
				}
			case HANGUL_JONGSEONG_RIEUL:
				sb.append('l');
				break;
	
			// This looks at the previous jamo rather than the output, so a word-initial ㅇ after a
			// space gets no hyphen. For example, 물엿 gives m u l, then '-', yeo s, which is
			// mul-yeos.
			case HANGUL_CHOSEONG_IEUNG:
				if((i != 0) && (natja[i - 1] != ' '))
				{
					sb.append('-');
				}
				break;
	
			case HANGUL_JONGSEONG_IEUNG:
				sb.append('n');
				sb.append('g');
				break;

			// Compound finals have no initial form, so they need no hyphen test and only spell
			// both parts.
			case HANGUL_JONGSEONG_KIYEOK_SIOS:
				sb.append('g');
				sb.append('s');
				break;

			case HANGUL_JONGSEONG_NIEUN_CIEUC:
				sb.append('n');
				sb.append('j');
				break;

			case HANGUL_JONGSEONG_NIEUN_HIEUH:
				sb.append('n');
				sb.append('h');
				break;

			case HANGUL_JONGSEONG_RIEUL_KIYEOK:
				sb.append('l');
				sb.append('g');
				break;

			case HANGUL_JONGSEONG_RIEUL_MIEUM:
				sb.append('l');
				sb.append('m');
				break;

			case HANGUL_JONGSEONG_RIEUL_PIEUP:
				sb.append('l');
				sb.append('b');
				break;

			case HANGUL_JONGSEONG_RIEUL_SIOS:
				sb.append('l');
				sb.append('s');
				break;

			case HANGUL_JONGSEONG_RIEUL_THIEUTH:
				sb.append('l');
				sb.append('t');
				break;

			case HANGUL_JONGSEONG_RIEUL_PHIEUPH:
				sb.append('l');
				sb.append('p');
				break;

			case HANGUL_JONGSEONG_RIEUL_HIEUH:
				sb.append('l');
				sb.append('h');
				break;

			case HANGUL_JONGSEONG_PIEUP_SIOS:
				sb.append('b');
				sb.append('s');
				break;

			// The vowels give the same letters as in the normal conversion, so only the consonant
			// handling differs between the two paths.
			case HANGUL_JUNGSEONG_A: sb.append('a'); break;
			case HANGUL_JUNGSEONG_AE: sb.append('a'); sb.append('e'); break;
			case HANGUL_JUNGSEONG_YA: sb.append('y'); sb.append('a'); break;
			case HANGUL_JUNGSEONG_YAE: sb.append('y'); sb.append('a'); sb.append('e'); break;
			case HANGUL_JUNGSEONG_EO: sb.append('e'); sb.append('o'); break;
			case HANGUL_JUNGSEONG_E: sb.append('e'); break;
			case HANGUL_JUNGSEONG_YEO: sb.append('y'); sb.append('e'); sb.append('o'); break;
			case HANGUL_JUNGSEONG_YE: sb.append('y'); sb.append('e'); break;
			case HANGUL_JUNGSEONG_O: sb.append('o'); break;
			case HANGUL_JUNGSEONG_WA: sb.append('w'); sb.append('a'); break;
			case HANGUL_JUNGSEONG_WAE: sb.append('w'); sb.append('a'); sb.append('e'); break;
			case HANGUL_JUNGSEONG_OE: sb.append('o'); sb.append('e'); break;
			case HANGUL_JUNGSEONG_YO: sb.append('y'); sb.append('o'); break;
			case HANGUL_JUNGSEONG_U: sb.append('u'); break;
			case HANGUL_JUNGSEONG_WEO: sb.append('w'); sb.append('o'); break;
			case HANGUL_JUNGSEONG_WE: sb.append('w'); sb.append('e'); break;
			case HANGUL_JUNGSEONG_WI: sb.append('w'); sb.append('i'); break;
			case HANGUL_JUNGSEONG_YU: sb.append('y'); sb.append('u'); break;
			case HANGUL_JUNGSEONG_EU: sb.append('e'); sb.append('u'); break;
			case HANGUL_JUNGSEONG_YI: sb.append('u'); sb.append('i'); break;
			case HANGUL_JUNGSEONG_I: sb.append('i'); break;
				
			default:
				sb.append(natja[i]);
				break;
			}
		}

		return sb.toString();
	}
	
	/**
	 * Breaks 갑 into its initial, medial and final jamo and prints each one with its hex code
	 * point. Then it runs each conversion type on sample strings.
	 */
	public static void main(String [] args)
	{
		try
		{
			HangeulCharacter han = new HangeulCharacter('갑');

			char cho = han.getChoSeong();
			char jung = han.getJungSeong();
			char jong = han.getJongSeong();

			System.out.println('갑');
			System.out.print(cho);
			System.out.println(Integer.toHexString(cho));
			System.out.print(jung);
			System.out.println(Integer.toHexString(jung));
			System.out.print(jong);
			System.out.println(Integer.toHexString(jong));

			// The revert and address calls below use this same conversion method, with a different
			// type argument.
			System.out.println(toRomanString("대관령"));

			System.out.println(toRomanString("물엿 조랑말 없었습니다", TYPE_REVERT));

			System.out.println(toRomanString("부산시 해운대구 중동", TYPE_ADDRESS));
			System.out.println(toRomanString("시울시 서초구 시흥동 함양군 군포읍 동네아파트", TYPE_ADDRESS));
		}
		catch (HangeulCharacter.NotAHangeulException e)
		{
			e.printStackTrace();
		}
	}
}
