/*
 * Holds the static question banks for the four round types as parallel arrays matched by index.
 * Each has a prompt array (…N) and an answer array (…R), and twoC adds sources for the poem round.
 * Result screens compare the player's input with the R entry at the level index and treat the last
 * N index as the final level.
 */
package com.example.chengyu;

/**
 * 这个类用于封装数据
 * 
 */
public class Data {
	/***
	 * 第一道题
	 * 
	 */
	public static String[] oneN = { "kě gē kě qì ", "xiǎn wéi rén zhī ",
			"dāng zhī wú kuì ", "fēng máng bì lù ", "jiā yù hù xiǎo ",
			"fù rú jiē zhī ", "mǎ gé guǒ shī ", "jū gōng jìn cuì ",
			"sǐ ér hòu yǐ", "yóu guāng kě jiàn", "yì yáng dùn cuò",
			"shēn wù tòng jí", "zhàng yì zhí yán", "zhāo xián nà shì",
			"zhāo rán ruójiē", "zhēn biān shí bì ",
			"zhèn lòng fā kuì", "zhèng jīn wēi zuó", "zhī lí pó suì",
			"zhuān xīn zhì zhì"

	};
	/**
	 * Idioms answering the pinyin prompts in oneN, in the same order; both hold 20 entries.
	 */
	public static String[] oneR = { "可歌可泣", "鲜为人知", "当之无愧", "锋芒毕露", "家喻户晓",
			"妇孺皆知", "马革裹尸", "鞠躬尽瘁", "死而后已", "油光可鉴", "抑扬顿挫",
			"深恶痛疾", "仗义执言", "招贤纳士", "昭然若揭", "针砭时弊", "振聋发聩",
			"正襟危坐", "支离破碎", "专心致志"

	};
	/***
	 * 各类题目的标题
	 * 
	 */
	public static String[] title = { "拼音写字", "名著名句", "拆字重组", "单词注音" };

	// 每关的背景
	public static String[] beijing = { "拼音写字拼音写字拼音写字拼音写字拼音写字拼音写字拼音写字拼音写字",
			"名著名句名著名句名著名句名著名句名著名句名著名句名著名句",
			"拆字重组拆字重组拆字重组拆字重组拆字重组拆字重组拆字重组",
			"单词注音单词注音单词注音单词注音单词注音单词注音单词注音单词注音单词注音" };
	/***
	 * 第二道题
	 * 
	 */
	public static String[] twoN = {
			"水边沙外，城---春寒退。花影乱，莺声---",
			"泉眼无声---细流，树---照水爱晴柔",
			"篱落疏疏一---深，树头花落未成---",
			"---有儿童挑促---，夜深篱落一灯明",
			"水光--- ---晴方好，山色空蒙雨亦奇",
			"不识---山真面目，---缘身在此山中",
			"孤帆远---碧空尽，---见长江天际流",
			"西塞山前白---飞，桃花流水---鱼肥。",
			"待到山花--- ---时，她在丛中笑",
			"已是---昏独自愁，更---风和雨",
			"人烟寒--- ---，秋色老梧桐。",
			"照他几许人肠断，玉兔--- ---远不知。" };
	/**
	 * Missing characters for each twoN line, joined in blank order: for example 郭 and 碎 fill the
	 * first line.
	 */
	public static String[] twoR = { "郭碎", "惜阴", "径阴", "知织", "潋滟", "庐只", "影唯",
			"鹭鳜", "烂漫", "黄著", "橘柚", "银蟾"

	};
	/**
	 * Source of each twoN line, shown by JieGuoTwo whether the answer was right or wrong.
	 */
	public static String[] twoC = { "选自《千秋岁\u2022水边沙外》， 秦观", "选自《小池》， 杨万里",
			"选自《宿新市徐公店》 杨万里", "选自《夜书所见 》叶绍翁", "选自《饮湖上初晴后雨 》苏 轼",
			"选自《题西林壁》 苏轼", "选自《黄鹤楼送孟浩然之广陵 》李 白 ",
			"选自《渔歌子 》张志和", "选自《卜算子 咏梅》毛泽东", "自《卜算子 咏梅》 陆游",
			"选自《秋登宣城谢眺北楼》李白", "选自《中秋月》白居易" };
	/***
	 * 第三道题
	 * 
	 */
	public static String[] threN = { "观若火天洞", "堂簿升对公", "目耳染熏濡",
			"详耳见能熟", "不死罪当罚", "翻滚覆云雨", "方里枘圆凿", "沸反翻天盈",
			"膏继烧晷焚", "粉亮登场墨", "风电掣加驰", "圭臬为作奉", "极来飞泰否",
			"光亮浮影掠", "痒挠隔搔靴", "其是各非行", "耿于心怀耿", "续尾狗首貂",
			"注孤掷一置" };
	/**
	 * Correct order of each threN scramble; every scramble holds these four characters plus one
	 * extra.
	 */
	public static String[] threR = { "洞若观火", "对簿公堂", "耳濡目染", "耳熟能详",
			"罚不当罪", "翻云覆雨", "方枘圆凿", "沸反盈天", "焚膏继晷", "粉墨登场",
			"风驰电掣", "奉为圭臬", "否极泰来", "浮光掠影", "隔靴搔痒", "各行其是",
			"耿耿于怀", "狗尾续貂", "孤注一掷" };

	/***
	 * 第四道题
	 * 
	 */
	public static String[] fourN = { "宰割", "筹划", "彷徨", "仰慕", "绯红", "标致",
			"落第", "不逊", "诘责", "托辞", "气量", "质问", "广漠", "管束", "宽恕" };
	/**
	 * Toneless pinyin for the words in fourN, in the same order.
	 */
	public static String[] fourR = { "zaige", "chouhua", "panghuang", "yangmu",
			"feihong", "biaozhi", "luodi", "buxun", "jieze", "tuoci", "qiliang",
			"zhiwen", "guangmo", "guanshu", "kuanshu" };
}
