-- The activity service's tables, created at start when missing (spring.sql.init).

-- issue 4: works (opus, drafts, attachments) and their discussion (comments, likes, recommends, appraisals, seals, complaints)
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
