/*
 * Holds fixed Chinese text blocks for record sections and two helpers that tidy stored text before
 * display. consentBody trims a consent text down to its explanatory body, and
 * applySeniorRoundDoctor puts a doctor's name into a senior round heading. Both helpers are static
 * and stateless, and both treat null input as empty.
 */
package belsator.aiyouyun.data.medicalcase.config;

/** Fixed section copy for medical case records, plus helpers for consent bodies and senior round text. */
public final class MedicalCaseSectionTemplate {
    private MedicalCaseSectionTemplate() { }

    public static final String FAT_GRAFT_SURGERY_PROCESS =
            "1. 配制肿胀液并均匀注入术区。\n\n"
                    + "2. 抽吸脂肪并按治疗方案处理。\n\n"
                    + "3. 记录术中输液、尿量、出血量及术后医嘱。";

    public static final String INPATIENT_ANESTHESIA_CONSENT =
            "注：术前诊断和拟行手术以手术同意书为准。本人已了解麻醉方案、麻醉风险及可能并发症。";

    public static final String OUTPATIENT_VISIT_NOTICE =
            "本人已了解就诊流程、诊疗风险、个人信息使用及签署事项，并确认以上内容。";

    public static final String OUTPATIENT_SURGERY_CONSENT =
            "本人要求实施上述手术/治疗，医师已说明治疗目的、替代方案、可能风险及注意事项。";

    public static final String POSTOPERATIVE_NOTICE_CONTENT =
            "术后一个月禁止喝酒、吃海鲜及刺激性食物，以减少刺激或发炎。口腔内切口手术当日饮食应为温热流食，逐渐过渡，注意餐后漱口，保持口腔清洁。\n"
                    + "术后常规服用抗生素3-5天预防感染。\n"
                    + "术后48小时内冰敷，作用是让血管收缩，减轻肿胀，缓解疼痛。72小时后热敷，加速血液循环，加速消肿，使用时避免烫伤。\n"
                    + "手术7日内尽量避免手术部位沾水，保证清洁干燥。拆线后次日方可沾水。\n"
                    + "手术部位在2-3天可肿胀及淤青，待拆线后可自行消退。\n"
                    + "鼻部手术后可戴隐形眼镜，3-4周后方可戴框架眼镜，一个月内避免做剧烈运动。\n"
                    + "下颏手术加压包扎塑形7日，不可私自去除，以防出现假体移位或塑型不完美。\n"
                    + "隆胸术两个月内禁忌双上臂持重运动，上举等运动。\n"
                    + "私密术后，7天内用1：5000的高锰酸钾坐浴，2个月内禁止性生活。\n"
                    + "吸脂术后早期穿塑身衣加压塑形，应穿3个月以上保持形态。\n"
                    + "自体脂肪填充术后，7天内禁止自行揉捏，避免去三温暖、汗蒸室等高温场所。\n\n"
                    + "以上手术术后注意事项均已告知本人";

    /**
     * Returns "" for null. Otherwise it removes fixed leading phrases, cuts off the trailing
     * signature and opinion block, and trims the result.
     */
    public static String consentBody(String value) {
        if (value == null) {
            return "";
        }
        // The two ^-anchored removals run in order, so the second preamble pattern is tested after
        // the first heading is gone. Each of the four trailing patterns deletes from its marker to
        // the end of the text, so text after the earliest marker present is dropped.
        String body = value
                .replaceFirst("^根据您的病情，替代治疗方案有：\\n?", "")
                .replaceFirst("^本人要求由[\\s\\S]*?如下解释：\\s*", "")
                .replaceFirst("\\n?术前谈话医师签字：[\\s\\S]*$", "")
                .replaceFirst("\\n?上级医师签字：[\\s\\S]*$", "")
                .replaceFirst("\\n?患者意见：[\\s\\S]*$", "")
                .replaceFirst("\\n?医师签名：[\\s\\S]*$", "");
        return body.trim();
    }

    public static String applySeniorRoundDoctor(String template, String doctorName) {
        if (template == null) {
            template = "";
        }
        // A missing or empty name falls back to "***", which writes the placeholder back into the
        // heading.
        String name = doctorName == null || doctorName.length() == 0 ? "***" : doctorName;
        // A literal placeholder takes priority, and String.replace swaps every occurrence of it,
        // not just the first.
        if (template.indexOf("***医师查房") >= 0) {
            return template.replace("***医师查房", name + "医师查房");
        }
        // Without the placeholder, only the first run of characters up to a space or one of the
        // listed punctuation marks before the heading is replaced. For example, "今日，某医师查房" becomes
        // "今日，" + name + "医师查房".
        return template.replaceFirst("[^\\s，。；:：、]+医师查房", name + "医师查房");
    }
}
