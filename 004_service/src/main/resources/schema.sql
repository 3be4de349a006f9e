-- The activity service's tables, created at start when missing (spring.sql.init).

-- issue 5: theme templates, platforms and banners, medals, statistics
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
