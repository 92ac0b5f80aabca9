/*
 * Checks HangeulString romanization in its normal, address and scholar types, the output of its
 * console main, and the sound rules each type applies.
 */
package kr.pe.elex.hangeul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class HangeulStringTest {
	@Test
	public void romanizesInEachType() {
		assertEquals("daegwanryeong", HangeulString.toRomanString("대관령"));
		// The address type hyphenates a suffix onto each word and ends every word with a space.
		assertEquals("busan-si haeundae-gu ", new HangeulString("부산시 해운대구", HangeulString.TYPE_ADDRESS).toRomanString());
		assertEquals("mul-yeos jolangmal", HangeulString.toRomanString("물엿 조랑말", HangeulString.TYPE_SCHOLAR));
		// Latin letters, digits and punctuation pass through unchanged; only the Hangul is
		// romanized.
		assertEquals("Seoul 2000, daegwanryeong!", new HangeulString("Seoul 2000, 대관령!").toRomanString());
		// A type number outside the defined types gives null, not a string.
		assertNull(HangeulString.toRomanString("대관령", 4));
	}

	@Test
	public void consoleSamplePrintsTheLettersOfGapThenOneSampleOfEachType() {
		// main prints to System.out, so System.out is swapped for a UTF-8 buffer and restored in
		// finally, even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			HangeulString.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Each letter of 갑 prints as the character followed by its hex code. The trailing empty
		// element makes the expected text end with a line separator.
		assertEquals(String.join(System.lineSeparator(), "갑", "\u11001100", "\u11611161", "\u11b811b8",
				"daegwanryeong", "mul-yeos jolangmal eobs-eoss-seubnida", "busan-si haeundae-gu jung-dong ",
				"siul-si seocho-gu siheung-dong hamyang-gun gunpo-eup dongne Apt. ", ""),
				printed.toString(StandardCharsets.UTF_8));
	}

	@Test
	public void normalVoicesBeforeAVowelAndPairsRieul() {
		// ㄱ, ㄷ, ㅂ are voiced before a vowel or silent ieung, voiceless before a consonant or at the end
		assertEquals("gukbap ageo dokdo", HangeulString.toRomanString("국밥 악어 독도"));
		// ㄹ is r before a vowel, l elsewhere, and ll after a final ㄹ
		assertEquals("ramyeon seorak mulle bal", HangeulString.toRomanString("라면 설악 물레 발"));
	}

	@Test
	public void scholarHyphenatesOnlyWhereLettersWouldMerge() {
		// 각기 and 씨앗 get a hyphen between syllables, while 앉다 and 여섯 stay unbroken.
		assertEquals("gag-gi ssi-as anjda yeoseos", HangeulString.toRomanString("각기 씨앗 앉다 여섯", HangeulString.TYPE_SCHOLAR));
	}

	@Test
	public void addressTakesOneSuffixPerWordThenTheTableWords() {
		// Only one suffix is split off each word. Words such as 타워, 우체국 and 시청 come out as table
		// words: Tower, Post Office and City Hall.
		assertEquals("gyeonggi-do siheung-dong gunpo-eup jongro Tower ",
				HangeulString.toRomanString("경기도 시흥동 군포읍 종로타워", HangeulString.TYPE_ADDRESS));
		assertEquals("jungang Post Office City Hall ", HangeulString.toRomanString("중앙우체국 시청", HangeulString.TYPE_ADDRESS));
	}
}
