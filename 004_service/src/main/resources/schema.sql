-- The activity service's tables, created at start when missing (spring.sql.init).

-- activities, scopes, properties, topics, books, pictures, chapters, sign-up, winners, statistics rows
CREATE TABLE IF NOT EXISTS activity (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    title VARCHAR(255),
    intro TEXT,
    cover_path VARCHAR(255),
    home_path VARCHAR(255),
    status INT NOT NULL DEFAULT 0,
    begin_time DATETIME,
    end_time DATETIME,
    type_id BIGINT NOT NULL DEFAULT 0,
    child_mark INT NOT NULL DEFAULT 0,
    platform_id BIGINT,
    product_id BIGINT,
    carddays INT NOT NULL DEFAULT 0,
    readbook INT NOT NULL DEFAULT 0,
    publish_site VARCHAR(255),
    main_corporation VARCHAR(255),
    coadjutant VARCHAR(255),
    micro_cover_path VARCHAR(255),
    month INT NOT NULL DEFAULT 0,
    clock_flag INT NOT NULL DEFAULT 0,
    test_flag INT NOT NULL DEFAULT 0,
    opus_flag INT NOT NULL DEFAULT 0,
    activity_detail TEXT,
    color VARCHAR(255),
    sort_flag INT NOT NULL DEFAULT 0,
    test_type INT NOT NULL DEFAULT 0,
    charge_money DECIMAL(10,2) NOT NULL DEFAULT 0,
    upload_type INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_scope (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    scope_type_id BIGINT NOT NULL DEFAULT 0,
    scope_id VARCHAR(255),
    province_code VARCHAR(255),
    city_code VARCHAR(255),
    area_code VARCHAR(255),
    school_id BIGINT,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_activity_scope_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_property (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    property_type BIGINT NOT NULL DEFAULT 0,
    property_value VARCHAR(255),
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_activity_property_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_intro (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    intro TEXT,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_activity_intro_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS topic (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    title VARCHAR(255),
    intro TEXT,
    cover_path VARCHAR(255),
    home_path VARCHAR(255),
    activity_id BIGINT NOT NULL DEFAULT 0,
    participant_time INT NOT NULL DEFAULT 0,
    begin_time DATETIME,
    end_time DATETIME,
    scope_type_id BIGINT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_topic_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS topic_property (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    topic_id BIGINT NOT NULL DEFAULT 0,
    property_type BIGINT NOT NULL DEFAULT 0,
    property_value VARCHAR(255),
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    KEY idx_topic_property_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS topic_scope (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    topic_id BIGINT NOT NULL DEFAULT 0,
    scope_type_id BIGINT NOT NULL DEFAULT 0,
    scope_id VARCHAR(255),
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_picture (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    type INT NOT NULL DEFAULT 0,
    img_path VARCHAR(255),
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_activity_picture_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_book (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    book_id BIGINT NOT NULL DEFAULT 0,
    grade INT NOT NULL DEFAULT 0,
    province_code VARCHAR(255),
    city_code VARCHAR(255),
    area_code VARCHAR(255),
    school_id BIGINT,
    class_id BIGINT,
    enrollment_year VARCHAR(255),
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_activity_book_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_chapter (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    chapter_id BIGINT NOT NULL DEFAULT 0,
    grade INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_activity_chapter_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_header_beat (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    state INT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_activity_header_beat_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_org (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    city_code VARCHAR(255),
    org_name VARCHAR(255),
    org_code VARCHAR(255),
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_sign_name (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    city VARCHAR(255),
    area VARCHAR(255),
    school VARCHAR(255),
    name VARCHAR(255),
    tel VARCHAR(255),
    age INT NOT NULL DEFAULT 0,
    mechanism VARCHAR(255),
    tutor VARCHAR(255),
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    KEY idx_activity_sign_name_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_sign_up (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    user_id BIGINT NOT NULL DEFAULT 0,
    name VARCHAR(255),
    tel VARCHAR(255),
    age INT NOT NULL DEFAULT 0,
    city VARCHAR(255),
    school VARCHAR(255),
    tutor VARCHAR(255),
    mechanism VARCHAR(255),
    sign_type INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_activity_sign_up_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_winner (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    content TEXT,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_activity_winner_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS activity_statis (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    opus_number INT NOT NULL DEFAULT 0,
    participant_number INT NOT NULL DEFAULT 0,
    participant_time INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_activity_statis_activity (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ba_activity_user (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    participant_time INT NOT NULL DEFAULT 0,
    province_code VARCHAR(255),
    city_code VARCHAR(255),
    area_code VARCHAR(255),
    school_id BIGINT,
    class_id BIGINT,
    enrollment_year VARCHAR(255),
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_ba_activity_user_activity (activity_id, creater_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS type (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    `key` VARCHAR(255),
    name VARCHAR(255),
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- works (opus, drafts, attachments) and their discussion (comments, likes, recommends, appraisals, seals, complaints)
CREATE TABLE IF NOT EXISTS bd_opus (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    topic_id BIGINT NOT NULL DEFAULT 0,
    fsign INT NULL,
    student_id BIGINT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    province_code VARCHAR(32) NULL,
    city_code VARCHAR(32) NULL,
    area_code VARCHAR(32) NULL,
    school_id BIGINT NULL,
    class_id BIGINT NULL,
    enrollment_year VARCHAR(16) NULL,
    history_draft_id BIGINT NOT NULL DEFAULT 0,
    title VARCHAR(255) NULL,
    word_count INT NOT NULL DEFAULT 0,
    star_count INT NOT NULL DEFAULT 0,
    comment_count INT NOT NULL DEFAULT 0,
    view_count INT NOT NULL DEFAULT 0,
    history_count INT NOT NULL DEFAULT 0,
    mark_count INT NOT NULL DEFAULT 0,
    like_count INT NOT NULL DEFAULT 0,
    report_flag INT NOT NULL DEFAULT 0,
    back_view_flag INT NOT NULL DEFAULT 0,
    status INT NOT NULL DEFAULT 0,
    check_time DATETIME NULL,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_opus_activity (activity_id),
    KEY idx_opus_creater (creater_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS bd_history_draft (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    opus_id BIGINT NOT NULL DEFAULT 0,
    title VARCHAR(255) NULL,
    content MEDIUMTEXT NULL,
    word_count INT NOT NULL DEFAULT 0,
    genre_id VARCHAR(64) NULL,
    thumbnail_url VARCHAR(512) NULL,
    version INT NOT NULL DEFAULT 0,
    marking TINYINT(1) NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    province_code VARCHAR(32) NULL,
    city_code VARCHAR(32) NULL,
    area_code VARCHAR(32) NULL,
    school_id BIGINT NULL,
    class_id BIGINT NULL,
    enrollment_year VARCHAR(16) NULL,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_draft_opus (opus_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS bd_enclosure (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    from_type INT NOT NULL DEFAULT 0,
    from_id BIGINT NOT NULL DEFAULT 0,
    file_type INT NOT NULL DEFAULT 0,
    file_uuid VARCHAR(64) NULL,
    name VARCHAR(255) NULL,
    path VARCHAR(1024) NULL,
    suffix VARCHAR(32) NULL,
    size INT NOT NULL DEFAULT 0,
    order_number INT NOT NULL DEFAULT 0,
    activity_id BIGINT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    province_code VARCHAR(32) NULL,
    city_code VARCHAR(32) NULL,
    area_code VARCHAR(32) NULL,
    school_id BIGINT NULL,
    class_id BIGINT NULL,
    enrollment_year VARCHAR(16) NULL,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_enclosure_from (from_id, from_type),
    KEY idx_enclosure_creater (creater_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS bd_comment (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    content TEXT NULL,
    source_id BIGINT NOT NULL DEFAULT 0,
    source_type INT NOT NULL DEFAULT 0,
    flower_count INT NOT NULL DEFAULT 0,
    activity_id BIGINT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    province_code VARCHAR(32) NULL,
    city_code VARCHAR(32) NULL,
    area_code VARCHAR(32) NULL,
    school_id BIGINT NULL,
    class_id BIGINT NULL,
    enrollment_year VARCHAR(16) NULL,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_comment_source (source_id, source_type),
    KEY idx_comment_creater (creater_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS bd_like (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT NOT NULL DEFAULT 0,
    replies_id BIGINT NOT NULL DEFAULT 0,
    `like` TINYINT(1) NOT NULL DEFAULT 0,
    activity_id BIGINT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    province_code VARCHAR(32) NULL,
    city_code VARCHAR(32) NULL,
    area_code VARCHAR(32) NULL,
    school_id BIGINT NULL,
    class_id BIGINT NULL,
    enrollment_year VARCHAR(16) NULL,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_like_replies (replies_id, user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ba_recommend (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT NOT NULL DEFAULT 0,
    replies_id BIGINT NOT NULL DEFAULT 0,
    activity_id BIGINT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    province_code VARCHAR(32) NULL,
    city_code VARCHAR(32) NULL,
    area_code VARCHAR(32) NULL,
    school_id BIGINT NULL,
    class_id BIGINT NULL,
    enrollment_year VARCHAR(16) NULL,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_recommend_replies (replies_id),
    KEY idx_recommend_creater (creater_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS bd_appraise (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    object_id BIGINT NOT NULL DEFAULT 0,
    activity_id BIGINT NOT NULL DEFAULT 0,
    content TEXT NULL,
    creater_id BIGINT NOT NULL DEFAULT 0,
    province_code VARCHAR(32) NULL,
    city_code VARCHAR(32) NULL,
    area_code VARCHAR(32) NULL,
    school_id BIGINT NULL,
    class_id BIGINT NULL,
    enrollment_year VARCHAR(16) NULL,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_appraise_object (object_id),
    KEY idx_appraise_creater (creater_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS bd_seal (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(64) NULL,
    initial TINYINT(1) NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    province_code VARCHAR(32) NULL,
    city_code VARCHAR(32) NULL,
    area_code VARCHAR(32) NULL,
    school_id BIGINT NULL,
    class_id BIGINT NULL,
    enrollment_year VARCHAR(16) NULL,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_seal_creater (creater_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS opus_complaints (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    opus_id BIGINT NOT NULL DEFAULT 0,
    content TEXT NULL,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_complaints_opus (opus_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS bd_evaluation_base (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    opus_id BIGINT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    class_id BIGINT NULL,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS bd_evaluation_detail (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    opus_id BIGINT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    class_id BIGINT NULL,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- theme templates, platforms and banners, medals, statistics
CREATE TABLE IF NOT EXISTS theme_template (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    month INT NOT NULL DEFAULT 0,
    title VARCHAR(255) NULL,
    intro TEXT NULL,
    main_corporation VARCHAR(255) NULL,
    activity_detail TEXT NULL,
    begin_time DATETIME NULL,
    end_time DATETIME NULL,
    clock_day INT NOT NULL DEFAULT 0,
    test_num INT NOT NULL DEFAULT 0,
    opus_flag INT NOT NULL DEFAULT 0,
    color VARCHAR(64) NULL,
    sort_flag INT NOT NULL DEFAULT 0,
    clock_flag INT NOT NULL DEFAULT 0,
    test_flag INT NOT NULL DEFAULT 0,
    status INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS template_picture (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    template_id BIGINT NOT NULL DEFAULT 0,
    month INT NOT NULL DEFAULT 0,
    type INT NOT NULL DEFAULT 0,
    img_path VARCHAR(512) NULL,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_template_picture_template (template_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS template_resource (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    template_id BIGINT NOT NULL DEFAULT 0,
    book_id BIGINT NOT NULL DEFAULT 0,
    grade INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_template_resource_template (template_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS theme_opus_classify (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    source_id BIGINT NOT NULL DEFAULT 0,
    type INT NOT NULL DEFAULT 0,
    name VARCHAR(255) NULL,
    intro VARCHAR(1024) NULL,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_opus_classify_source (source_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS theme_opus_format (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    source_id BIGINT NOT NULL DEFAULT 0,
    type INT NOT NULL DEFAULT 0,
    classify_id BIGINT NOT NULL DEFAULT 0,
    format INT NOT NULL DEFAULT 0,
    suffix VARCHAR(64) NULL,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_opus_format_classify (classify_id),
    KEY idx_opus_format_source (source_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS theme_opus_participants (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    source_id BIGINT NOT NULL DEFAULT 0,
    type INT NOT NULL DEFAULT 0,
    classify_id BIGINT NOT NULL DEFAULT 0,
    grades INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_opus_participants_classify (classify_id),
    KEY idx_opus_participants_source (source_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS activity_platform (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255) NULL,
    url VARCHAR(512) NULL,
    logo_path VARCHAR(512) NULL,
    type INT NOT NULL DEFAULT 0,
    platform_nature INT NOT NULL DEFAULT 0,
    scope VARCHAR(255) NULL,
    status INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS platform_relation (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    platform_id BIGINT NOT NULL DEFAULT 0,
    central_platform_id BIGINT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_platform_relation_platform (platform_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS platform_banner (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    platform_id BIGINT NOT NULL DEFAULT 0,
    name VARCHAR(255) NULL,
    img_path VARCHAR(512) NULL,
    link_url VARCHAR(512) NULL,
    order_num INT NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_platform_banner_platform (platform_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS activity_user_medal (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    user_id BIGINT NOT NULL DEFAULT 0,
    type INT NOT NULL DEFAULT 0,
    number INT NOT NULL DEFAULT 0,
    province_code VARCHAR(32) NULL,
    city_code VARCHAR(32) NULL,
    area_code VARCHAR(32) NULL,
    class_id BIGINT NULL,
    enrollment_year VARCHAR(16) NULL,
    school_id BIGINT NULL,
    creater_id BIGINT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_user_medal_activity (activity_id),
    KEY idx_user_medal_user (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS activity_class_medal (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    number INT NOT NULL DEFAULT 0,
    average VARCHAR(32) NULL,
    province_code VARCHAR(32) NULL,
    city_code VARCHAR(32) NULL,
    area_code VARCHAR(32) NULL,
    class_id BIGINT NULL,
    enrollment_year VARCHAR(16) NULL,
    school_id BIGINT NULL,
    name VARCHAR(255) NULL,
    school_name VARCHAR(255) NULL,
    class_name VARCHAR(255) NULL,
    picture VARCHAR(512) NULL,
    order_number INT NULL,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_class_medal_activity (activity_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS stu_activity_statistics (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT NOT NULL DEFAULT 0,
    activity_id BIGINT NOT NULL DEFAULT 0,
    type INT NOT NULL DEFAULT 0,
    number INT NOT NULL DEFAULT 0,
    province_code VARCHAR(32) NULL,
    city_code VARCHAR(32) NULL,
    area_code VARCHAR(32) NULL,
    class_id BIGINT NULL,
    enrollment_year VARCHAR(16) NULL,
    school_id BIGINT NULL,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_stu_statistics_activity_user (activity_id, user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS activity_statistics (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    header TEXT NULL,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_statistics_activity (activity_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS activity_statistics_middle (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    activity_id BIGINT NOT NULL DEFAULT 0,
    province VARCHAR(255) NULL,
    city VARCHAR(255) NULL,
    area VARCHAR(255) NULL,
    school VARCHAR(255) NULL,
    grades VARCHAR(255) NULL,
    name VARCHAR(255) NULL,
    full_name VARCHAR(255) NULL,
    medal_num INT NOT NULL DEFAULT 0,
    struggle_num INT NOT NULL DEFAULT 0,
    wisdom_num INT NOT NULL DEFAULT 0,
    read_num INT NOT NULL DEFAULT 0,
    record_num INT NOT NULL DEFAULT 0,
    test_record INT NOT NULL DEFAULT 0,
    induce INT NOT NULL DEFAULT 0,
    infer INT NOT NULL DEFAULT 0,
    extract INT NOT NULL DEFAULT 0,
    appreciate INT NOT NULL DEFAULT 0,
    innovate INT NOT NULL DEFAULT 0,
    type VARCHAR(255) NULL,
    fscore INT NOT NULL DEFAULT 0,
    read_title VARCHAR(255) NULL,
    read_score INT NOT NULL DEFAULT 0,
    app_id BIGINT NOT NULL DEFAULT 0,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_statistics_middle_activity (activity_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
