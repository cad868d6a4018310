package app.model;

/**
 * 浏览单元记录实体
 */
public final class CellRecord {

    /**
     * 浏览时间戳
     */
    public long timestamp;

    /**
     * 视频浏览单元标题
     */
    public String title;

    /**
     * 视频浏览单元封面
     */
    public String cover;

    /**
     * 广告浏览单元类型
     */
    public AdUnionType adType;

    /**
     * 单元类型
     */
    public CellType cellType;

    /**
     * 单元位置
     */
    public int position;

    /**
     * 视频时长
     */
    public long duration;
}
