/*
 * Converts one coordinate written as degrees and minutes with a trailing direction letter into
 * signed decimal degrees.
 */
package com.vallelia.ble.command;

/**
 * GPS 坐标解析器
 */
public class GpsCoordinateParser {

    /**
     * 解析单个方向上的坐标（纬度或经度）。
     * 默认假设格式为：ddmm.mmmx，x 为方向标识。
     *
     * @param middleResult 原始坐标字符串
     * @param direction    方向标识（E/W/N/S）
     * @return 解析后的浮点坐标；若为零值或小数点位置不符返回 0
     */
    public static double parseCoordinate(String middleResult, String direction) {
        if (middleResult.equalsIgnoreCase("0.0E") || middleResult.equalsIgnoreCase("0.0N")) {
            return 0;
        }

        int dotPosition = middleResult.indexOf(".");
        int crossMiddle = dotPosition - 2;
        // A dot at index 2 or earlier leaves no degree digits before the two minute digits, so 0
        // is returned.
        if (crossMiddle <= 0) {
            return 0;
        }

        double degree = Integer.parseInt(middleResult.substring(0, crossMiddle));
        double minute = Double.parseDouble(
                middleResult.substring(crossMiddle, middleResult.length() - 1)
        );
        // For "4807.038N" the dot is at 4, degrees are "48", minutes are "07.038", giving 48 +
        // 7.038 / 60 ≈ 48.1173.
        double result = degree + minute / 60;

        String lastStr = middleResult.substring(middleResult.length() - 1);
        // A trailing letter other than the expected direction, compared without case, makes the
        // value negative.
        if (!lastStr.equalsIgnoreCase(direction)) {
            result = -result;
        }

        return result;
    }
}
